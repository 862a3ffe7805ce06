/*
 * Holds the subscription screen's state as StateFlows and starts each billing or server task in
 * viewModelScope. Most public actions hand their work to a dedicated coroutine object that
 * receives this view model. One BillingClientWrapper is created lazily by calculatePricing or
 * connectBilling and then reused. Only launchBillingFlow cancels its predecessor; all other
 * launches can overlap.
 */
package app.billing

import com.android.billingclient.api.ProductDetails as i_2
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ui.numbers.UserViewModel
import billing.referrer.BillingClientWrapper
import com.gartenia.callerid.model.subscriptionService.VideoWithCountry
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import androidx.activity.ComponentActivity as ViewModelOwner
import com.gartenia.callerid.model.subscriptionService.Service
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.Job

class SubscriptionViewModel(val billingRepositoryFactory: BillingProvider, val servicesRepository: ServicesRepository) : ViewModel() {


    /**
     * Starts empty, and its entries are allowed to be null.
     */
    val packages = MutableStateFlow(emptyList<Service?>())          // Packages
    val video = MutableStateFlow(VideoWithCountry(null, null, null, null))
    val offers = MutableStateFlow<List<i_2>?>(emptyList()) // Offers
    val purchases = MutableStateFlow<List<i_2>?>(emptyList())
    val results = MutableStateFlow<List<i_2>?>(emptyList())
    val error = MutableStateFlow<String?>(null)

    /**
     * Only this class can write it; outside code reads it through pendingPurchase. purchaseResult,
     * by contrast, is public and mutable.
     */
    private val _pendingPurchase = MutableStateFlow<PurchaseResult?>(null)
    val pendingPurchase: StateFlow<PurchaseResult?> = _pendingPurchase
    val purchaseResult = MutableStateFlow<PurchaseResult?>(null)

    private val _loading = MutableStateFlow(false)
    val loadingFlag: StateFlow<Boolean> = _loading

    /**
     * Public and mutable, so any code can set it. processingView exposes the same flow under a
     * read-only type.
     */
    val processing = MutableStateFlow(false)
    val processingView: StateFlow<Boolean> = processing

    val subscriptionError = MutableStateFlow<String?>(null)
    val subscriptionErrorView: StateFlow<String?> = subscriptionError
    val subscriptionMessage = MutableStateFlow<String?>(null)

    /**
     * Shared by calculatePricing and connectBilling. Whichever runs first creates it with the same
     * arguments, and the other reuses it.
     */
    internal var billingClient: BillingClientWrapper? = null

    /** The listener of the last launched flow; a new launch ends it, so a flow's result reaches the tap that started it. */
    private var billingFlowListener: Job? = null


    fun loadSubscriptions()
    {
        viewModelScope.launch {
            LoadSubscriptionsCoroutine(this@SubscriptionViewModel).invoke(this)
        }
    }

    fun restorePurchases()
    {
        viewModelScope.launch {
           RestorePurchasesCoroutine(this@SubscriptionViewModel).invoke(this)
        }
    }



    /**
     * As a side effect, it creates billingClient if absent. totalPrice is the formatted price of
     * the last pricing phase across all offers. The discount comes from the last phase with
     * recurrenceMode 1 and billingCycleCount 2. Example: one offer with phases [0.99, mode 1,
     * count 2] then [4.99] gives totalPrice 4.99 and discount 0.99. With no offers, both values
     * are null.
     */
    fun calculatePricing(productDetails: i_2): SubscriptionPricing {
        if (billingClient == null) {
            billingClient = BillingClientWrapper(
                billingRepositoryFactory.application,
                2
            )
        }

        val pricing = billingClient?.let {
            var defaultPrice: String? = null
            var discountPrice: String? = null

            // Iterate through offers to find pricing
            productDetails.subscriptionOfferDetails?.forEach { offer ->
                offer.pricingPhases.pricingPhaseList.forEach { phase ->
                    val recurrenceMode = phase.recurrenceMode

                    // The last phase's price is taken as the default price
                    val price = phase.formattedPrice
                    // Overwritten on every phase, so only the last phase seen across all offers
                    // survives.
                    defaultPrice = price

                    // Check for discount phase
                    val offerType = phase.billingCycleCount
                    if (recurrenceMode == 1 && offerType == 2) {
                        discountPrice = price
                    }
                }
            }

            SubscriptionPricing(
                totalPrice = defaultPrice,
                firstWeekDiscountedPrice = discountPrice
            )

        } ?: SubscriptionPricing(null, null) // fallback if billingClient is null



        return pricing

    }


    /**
     * Launches ServicesLoadCoroutine with these request parameters and the callback; no billing
     * call happens here.
     */
    fun purchaseProduct(
        category: Int,
        lang: String,
        key: String,
        country: String,
        callback: (Any?) -> Unit
    ) {
        viewModelScope.launch {
            ServicesLoadCoroutine(
                this@SubscriptionViewModel,
                category,
                lang,
                key,
                country,
                callback
            ).invoke(this)

        }
    }



    fun launchBillingFlow(
        activity: ViewModelOwner,
        productDetails: i_2,
        callback: (Any?) -> Unit
    ) {
        billingFlowListener?.cancel()
        billingFlowListener = viewModelScope.launch {

            LaunchBillingFlowCoroutine(
                this@SubscriptionViewModel,
                activity,
                productDetails,
                callback,
                ).invoke(this)
        }

    }

    /**
     * Launches PerformSubscribeCoroutine with the purchase token and the UserViewModel. Its job is
     * not kept, so repeated calls run side by side.
     */
    fun verifyPurchase(
        category: Int,
        lang: String,
        key: String,
        country: String,
        productId: String,
        purchaseToken: String,
        userViewModel: UserViewModel,
        callback: () -> Unit
    ) {
        viewModelScope.launch {
            PerformSubscribeCoroutine(
                this@SubscriptionViewModel,
                category,
                lang,
                key,
                country,
                productId,
                purchaseToken,
                userViewModel,
                callback).invoke(this)

        }
    }



    fun connectBilling(products: List<*>, reset: Boolean, data: (Any?, Any?) -> Unit) {
        viewModelScope.launch {
            // Raised before the client is created or any value is collected.
            processing.value = true
            if (billingClient == null) {
                val app = billingRepositoryFactory.application

                billingClient = BillingClientWrapper(app, 2)
            }

            billingClient?.let { client ->

                callbackFlow(subscriptionStatusCoroutine(client)).collect(
                    PackagesCollector(
                        reset,
                        this@SubscriptionViewModel,
                        products,
                        data
                    )
                )

            }


        }
    }


}
