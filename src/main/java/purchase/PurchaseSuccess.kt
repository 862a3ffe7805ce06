/*
 * Wraps the billing library's Purchase object of a completed purchase as one value.
 */
package purchase

import com.android.billingclient.api.Purchase

data class PurchaseSuccess(val purchase: Purchase)
