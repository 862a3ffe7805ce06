/*
 * Pair of formatted prices, either of which may be null.
 */
package app.billing

data class SubscriptionPricing(val totalPrice: String?, val firstWeekDiscountedPrice: String?)
