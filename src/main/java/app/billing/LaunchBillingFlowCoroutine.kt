/*
 * Starts a Play subscription purchase for one product, then relays purchase updates to a callback.
 * The class is a suspend function object that takes a CoroutineScope, so a caller can run it like
 * a lambda. invoke first builds the flow parameters from the view model's billing client and the
 * product's first offer. It then suspends while collecting that client's purchaseUpdates.
 */
package app.billing

import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.ProductDetails
import androidx.activity.ComponentActivity as i_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.receiveAsFlow

class LaunchBillingFlowCoroutine(
    val viewModel: SubscriptionViewModel,
    val activity: i_2,
    val productDetails: ProductDetails,
    val onBillingFlowLaunched:(Any?)->Unit
) : suspend (CoroutineScope) -> Unit  {

        override suspend fun invoke(scope: CoroutineScope) {
                // With no billing client on the view model, neither the launch nor the forwarding
                // below happens. Only the first subscription offer's token is used, and nothing is
                // launched when the offer list is null or empty.
                viewModel.billingClient?.let{ mBillingClient ->
                        productDetails.subscriptionOfferDetails?.firstOrNull()?.offerToken?.let { offerToken ->
                                val productDetailsParamsList = listOf(
                                        BillingFlowParams.ProductDetailsParams.newBuilder()
                                                .setProductDetails(productDetails)
                                                .setOfferToken(offerToken)
                                                .build()
                                )
                                val billingFlowParams = BillingFlowParams.newBuilder()
                                        .setProductDetailsParamsList(productDetailsParamsList)
                                        .build()
                                // The Play purchase screen opens over the given activity, and the
                                // result of the purchase is observed through the purchaseUpdates
                                // collection below.
                                mBillingClient.getClient().launchBillingFlow(
                                    activity,
                                    billingFlowParams
                                )
                        }
                }

                // Forwards every update the billing client posts after the flow is launched
                viewModel.billingClient?.let {
                        // receiveAsFlow gives each channel element to only one collector. collect
                        // suspends until the channel closes or this coroutine is cancelled, so
                        // invoke does not return while updates can still arrive.
                        it.purchaseUpdates.receiveAsFlow().collect { update ->
                                onBillingFlowLaunched(update)
                        }
                }
        }
}
