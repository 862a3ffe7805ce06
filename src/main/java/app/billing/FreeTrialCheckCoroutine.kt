package app.billing

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.QueryPurchaseHistoryParams
import kotlinx.coroutines.CoroutineScope

/** Reports `true` when no offer has a free phase, otherwise queries the billing client. */
internal fun freeTrialCheckCoroutine(
    viewModel: SubscriptionViewModel,
    productDetails: ProductDetails,
    callback: (Boolean) -> Unit,
): suspend CoroutineScope.() -> Unit = {
    val billingClient = viewModel.billingClient
    if (billingClient != null) {
        // First offer with a phase that is marked "Free" or priced at zero
        val freeOfferId = productDetails.subscriptionOfferDetails?.firstOrNull { offer ->
            offer.pricingPhases.pricingPhaseList.any { phase -> phase.formattedPrice == "Free" || phase.priceAmountMicros == 0L }
        }?.offerId
        // Without a free offer the callback gets true without contacting the billing client. With
        // a null billingClient the callback is never called.
        if (freeOfferId == null) {
            callback(true)
        } else {
            val client = billingClient.getClient()
            val listener = FreeTrialCallback(callback)
            // When the client is not ready, the listener receives SERVICE_DISCONNECTED at once.
            if (!client.isReady) {
                val result = BillingResult(BillingClient.BillingResponseCode.SERVICE_DISCONNECTED, "Service disconnected.")
                listener.onPurchaseHistoryResponse(result, null)
            } else {
                client.queryPurchaseHistoryAsync(QueryPurchaseHistoryParams.newBuilder().setProductType("subs").build(), listener)
            }
        }
    }
}
