// Stands for Play Billing's ProductDetails (com.android.billingclient, not served): a subscription
// product with its offers and their pricing phases.
package com.android.billingclient.api

class ProductDetails(val productId: String, val subscriptionOfferDetails: List<SubscriptionOfferDetails>?) {
    class SubscriptionOfferDetails(val offerId: String?, val offerToken: String, val pricingPhases: PricingPhases)
    class PricingPhases(val pricingPhaseList: List<PricingPhase>)
    class PricingPhase(val formattedPrice: String, val priceAmountMicros: Long, val billingCycleCount: Int, val recurrenceMode: Int, val priceCurrencyCode: String = "")
}
