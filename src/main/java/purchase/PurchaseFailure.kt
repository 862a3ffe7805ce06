/*
 * Wraps a failed purchase's message text as a value with data-class equality.
 */
package purchase

data class PurchaseFailure(val message: String)
