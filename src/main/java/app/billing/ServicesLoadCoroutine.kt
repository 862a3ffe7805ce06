/*
 * Loads the subscription packages for a category, country and language from the backend, then asks
 * Play for the details of each package's product id. On success, the packages and video go into
 * the view model, the billing client is created if missing, and the queried offers are stored
 * before onSubscriptions receives the service list. Errors from the backend, from the Play query
 * or from a thrown exception are written to subscriptionError. The processing flag stays true for
 * the whole sequence.
 */
package app.billing

import com.gartenia.callerid.model.subscriptionService.Service
import com.gartenia.callerid.model.subscriptionService.VideoWithCountry
import billing.referrer.BillingClientWrapper
import kotlinx.coroutines.CoroutineScope
import com.gartenia.callerid.data.ResourceError
import com.gartenia.callerid.data.ResourceSuccess

class ServicesLoadCoroutine(
    val viewModel: SubscriptionViewModel,
    val categoryId: Int,
    val countryCode: String,
    val languageCode: String,
    val ActionId: String,
    val onSubscriptions: (List<Service?>?) -> Unit,
) : suspend (CoroutineScope) -> Unit  {

        override suspend fun invoke(scope: CoroutineScope) {

                viewModel.processing.value = true

                try {

                        when (val response = viewModel.servicesRepository.getSubscriptionsPackages(
                                categoryId, countryCode,
                                languageCode, ActionId
                        )) {
                                is ResourceSuccess -> {
                                        // Null data skips everything, including the Play query and
                                        // the callback.
                                        response.data?.let {
                                                // A null service list is stored as an empty list.
                                                viewModel.packages.value = it.services?: listOf()
                                                // A missing video becomes a VideoWithCountry whose
                                                // four fields are all null.
                                                viewModel.video.value=it.video?: VideoWithCountry(null, null, null, null)
                                                // Null services and services without a product_id
                                                // are dropped, so services [A(p1), null, B(null)]
                                                // yield ids [p1].
                                                val listOfProducts =
                                                        it.services?.mapNotNull {
                                                                it?.product_id
                                                        }

                                                if(viewModel.billingClient==null) {
                                                        viewModel.billingClient =
                                                                BillingClientWrapper(
                                                                        viewModel.billingRepositoryFactory.application, 2
                                                                )
                                                }

                                                // listOfProducts is null only when services was
                                                // null, and then no query runs and onSubscriptions
                                                // is not called. An empty id list is still sent to
                                                // queryProductDetails.
                                                listOfProducts?.let { productIds ->

                                                        val response2 =
                                                                viewModel.billingClient!!.queryProductDetails(
                                                                        productIds
                                                                )
                                                        if (response2.isSuccess) {
                                                                viewModel.offers.value =
                                                                        response2.getOrNull()
                                                                // The callback receives the unfiltered service list,
                                                                // which may still contain nulls, and is called only
                                                                // when the Play query succeeds.
                                                                onSubscriptions(it.services)
                                                        }

                                                        // Here it is the query's exception, not the response
                                                        // data from the outer let.
                                                        response2.exceptionOrNull()?.let {
                                                                viewModel.subscriptionError.value =
                                                                        it.message
                                                        }
                                                }

                                        }
                                }

                                is ResourceError -> {
                                        viewModel.subscriptionError.value = response.message
                                }

                                else -> {
                                        viewModel.subscriptionError.value =
                                                "Unexpected error occurred !!"
                                }
                        }

                } catch (e: Exception) {
                        viewModel.subscriptionError.value = e.message
                } finally {
                        viewModel.processing.value = false
                }

        }
}
