/*
 * Sends the action id, app id, token, platform, currency and offer id to the backend through
 * servicesRepository.performSubscribe. On success, it copies the returned subscription state into
 * the saved user. The result type picks the outcome: ResourceSuccess updates the user,
 * ResourceError shows its message, and any other result sets a generic error. The processing flag
 * stays true for the whole exchange and is cleared in finally.
 */
package app.billing

import kotlinx.coroutines.CoroutineScope
import com.gartenia.callerid.data.ResourceError
import com.gartenia.callerid.data.ResourceSuccess
import app.ui.numbers.UserViewModel

class PerformSubscribeCoroutine(
    val viewModel: SubscriptionViewModel,
    val ActionId: Int,
    val appId: String,
    val token:String,
    val platform:String,
    val currency:String,
    val offerId:String,
    val account:UserViewModel,
    val onSubscribed:()->Unit
) : suspend (CoroutineScope) -> Unit  {

        override suspend fun invoke(scope: CoroutineScope) {

                viewModel.processing.value = true

                try {

                        when (val response = viewModel.servicesRepository.performSubscribe(
                            ActionId, appId, token, platform, currency, offerId)) {
                                is ResourceSuccess -> {
                                        // A success with null data changes nothing. With data, the
                                        // message is shown even when there is no current user, but
                                        // saving and onSubscribed happen only if getUserLiveData
                                        // holds a user.
                                        response.data?.let{
                                                viewModel.subscriptionMessage.value = it.message
                                                (account.getUserLiveData().value)?.let{ user ->
                                                        account.saveUser(
                                                                user.copy(
                                                                        isLoyalCustomer = it.isLoyalCustomer?:false,
                                                                        isSubscribed = it.isSubscribed?:false,
                                                                        subscription_end_date= it.subscription_end_date?:"",
                                                                        subscription_name = it.subscription_name?:"",
                                                                        subscription_name_ar = it.subscription_name_ar?:"",
                                                                        subscription_price = it.subscription_price?:"",
                                                                        subscription_start_date = it.subscription_start_date?:""

                                                                )
                                                        )
                                                        // Called only after saveUser returns. Missing
                                                        // response fields were stored as false or empty
                                                        // strings, so a null subscription_price saves ""
                                                        // rather than keeping the old price.
                                                        onSubscribed()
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
                        // Exceptions thrown by the repository or by saveUser land here. A null
                        // exception message sets the error holder to null.
                        viewModel.subscriptionError.value = e.message
                } finally {
                        viewModel.processing.value = false
                }

        }
}
