package app.billing

import kotlinx.coroutines.CoroutineScope

/** Loads the billing product details of the packages already fetched from the server. */
class LoadSubscriptionsCoroutine(
    val viewModel: SubscriptionViewModel,
    val continuation: Any? = null,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        ListLoadCoroutine(viewModel, viewModel.packages.value.mapNotNull { it?.product_id }).invoke(scope)
    }
}
