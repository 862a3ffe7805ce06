/*
 * Performs the same product-details query as the list loading step, but writes the result into the
 * view model's results holder instead of purchases. The error and processing holders are read into
 * locals once and then used for the whole run. A failure leaves results untouched, so any earlier
 * list stays in place while the message is shown.
 */
package app.billing

import billing.referrer.BillingClientWrapper
import kotlinx.coroutines.CoroutineScope

class ListRefreshCoroutine(
    val viewModel: SubscriptionViewModel,
    val defaultProducts: List<String>,
) : suspend (CoroutineScope) -> Unit  {

        override suspend fun invoke(scope: CoroutineScope) {
                val liveData = viewModel.subscriptionError
                val loaderLiveData = viewModel.processing
                loaderLiveData.value = true

                try {
                        // The client is created only when absent, so repeated refreshes reuse the
                        // same wrapper.
                        if (viewModel.billingClient==null)
                                viewModel.billingClient = BillingClientWrapper(
                                        viewModel.billingRepositoryFactory.application, 2
                                )

                        val response = viewModel.billingClient!!.queryProductDetails(defaultProducts)

                        if (response.isSuccess)
                                viewModel.results.value = response.getOrNull()

                        response.exceptionOrNull()?.let {
                                liveData.value = it.message
                        }


                } catch (e: Exception) {
                        liveData.value = e.message
                } finally {
                        loaderLiveData.value = false
                }

        }
}
