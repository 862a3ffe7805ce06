package app.billing

import billing.referrer.BillingClientWrapper
import kotlinx.coroutines.CoroutineScope

/** Queries the store for owned subscriptions of the fetched packages and hands each to the billing client. */
class RestorePurchasesCoroutine(
    val viewModel: SubscriptionViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (viewModel.billingClient == null)
            viewModel.billingClient = BillingClientWrapper(viewModel.billingRepositoryFactory.application, 2)
        val client = viewModel.billingClient!!
        val response = client.queryPurchases(viewModel.packages.value.mapNotNull { it?.product_id })
        response.getOrNull()?.forEach { client.handlePurchase(it) }
        response.exceptionOrNull()?.let { viewModel.subscriptionError.value = it.message }
    }
}
