/*
 * Queries Play product details for a fixed list of product ids and stores them in the view model's
 * purchases holder, with the processing flag raised around the work. A missing billing client is
 * created on first use and kept on the view model for later coroutines. Failures end up as a
 * message in subscriptionError, whether they come back in the Result or are thrown.
 */
package app.billing

import billing.referrer.BillingClientWrapper
import kotlinx.coroutines.CoroutineScope

class ListLoadCoroutine(
    val viewModel: SubscriptionViewModel,
    val defaultProducts: List<String>,
) : suspend (CoroutineScope) -> Unit  {

        override suspend fun invoke(scope: CoroutineScope) {

                viewModel.processing.value = true

                try {

                        if(viewModel.billingClient==null)
                                viewModel.billingClient = BillingClientWrapper(
                                        viewModel.billingRepositoryFactory.application, 2
                                )

                        val response = viewModel.billingClient!!.queryProductDetails(defaultProducts)

                        if(response.isSuccess)
                                viewModel.purchases.value = response.getOrNull()

                        response.exceptionOrNull()?.let {
                                viewModel.subscriptionError.value = it.message
                        }

                }
                catch (e: Exception) {
                        viewModel.subscriptionError.value = e.message
                }
                finally {
                        // Runs on every path, so the loading flag is cleared even after an
                        // exception.
                        viewModel.processing.value = false
                }

        }
}
