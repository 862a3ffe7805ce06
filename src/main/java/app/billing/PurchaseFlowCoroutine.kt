/*
 * Builds a coroutine body that marks the view model busy and launches the purchase. It stores
 * either the returned purchases or the failure message, calls onDone in both outcomes and then
 * clears the busy flag.
 */
package app.billing

import kotlinx.coroutines.CoroutineScope

/** Launches the purchase while [SubscriptionViewModel.processing] is set. */
fun purchaseFlowCoroutine(
    viewModel: SubscriptionViewModel,
    products: List<Any>,
    onDone: () -> Unit,
): suspend CoroutineScope.() -> Unit = {
    viewModel.processing.value = true
    val billingClient = viewModel.billingClient
    if (billingClient == null) {
        // Without a billing client nothing is stored and onDone is not called.
        viewModel.processing.value = false
    } else {
        val result = billingClient.launchPurchase(products)
        result.onSuccess { response ->
            viewModel.purchases.value = response
            onDone()
        }
        result.onFailure { error ->
            viewModel.subscriptionError.value = error.message
            onDone()
        }
        viewModel.processing.value = false
    }
}
