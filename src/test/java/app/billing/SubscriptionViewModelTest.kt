/*
 * Checks three things about SubscriptionViewModel: loading services with their store offers,
 * refusing a purchase token the store did not issue, and the store status ending the connection's
 * progress. Each test builds a fresh view-model from the application with its own services
 * repository. The first two tests run against the local backend. The test that sets the static
 * BillingClient catalog empties it again before it ends.
 */
package app.billing

import app.api.AesEncryptor
import app.api.ConfigRepository
import app.api.LazyServiceHolder
import app.di2.AppComponent
import app.ui.numbers.UserRepository
import app.ui.numbers.UserViewModel
import backend.CallerIdBackend
import callerid.verification.CheckUserRepository
import callerid.verification.CheckUserViewModel
import callerid.verification.saveVerifiedUser
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails
import com.gartenia.callerid.CallerIdApp
import callerid.verification.LoginServiceRepository
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import android.os.Looper

@RunWith(RobolectricTestRunner::class)
class SubscriptionViewModelTest {
    /**
     * Each call makes a new view-model, so no test sees another test's billing state.
     */
    private fun viewModel() = RuntimeEnvironment.getApplication().let { app ->
        SubscriptionViewModel(BillingProvider(app), ServicesRepository(app, LazyServiceHolder(ConfigRepository()), AesEncryptor()))
    }

    @Test
    fun theServicesLoadFromTheBackendWithTheirStoreOffers() = runBlocking {
        val backend = CallerIdBackend().start()
        backend.addService("weekly", "Weekly", "50%")
        backend.useAsAppBackend()
        val phase = ProductDetails.PricingPhase("EGP 20", 20_000_000, 0, 1)
        BillingClient.catalog = listOf(ProductDetails("weekly", listOf(
            ProductDetails.SubscriptionOfferDetails(null, "offer-1", ProductDetails.PricingPhases(listOf(phase))))))
        val viewModel = viewModel()
        var listed: Any? = null

        // The coroutine reads the backend's services and matches them with the store's offers. Its
        // callback receives the same list that ends up in packages.
        ServicesLoadCoroutine(viewModel, 7, "key-7", "device-7", "en") { listed = it }.invoke(this)
        backend.stop()
        BillingClient.catalog = emptyList()

        assertEquals("weekly", viewModel.packages.value.single()!!.product_id)
        assertEquals("weekly", viewModel.offers.value!!.single().productId)
        assertEquals(viewModel.packages.value, listed)
        assertFalse(viewModel.processing.value)
    }

    @Test
    fun aPurchaseTheStoreDidNotMakeLeavesTheUserUnsubscribed() = runBlocking {
        val backend = CallerIdBackend().start()
        backend.useAsAppBackend()
        val app = RuntimeEnvironment.getApplication() as CallerIdApp
        val component = app.generatedComponent() as AppComponent
        val userRepository = component.userRepository.get() as UserRepository
        val phone = "+201001234567"
        (component.loginServiceRepository.get() as LoginServiceRepository).sendVerificationCode(phone, "en", "EG", "fcm-token")
        // Confirming with the code the backend recorded for this phone saves a verified user. The
        // next line copies that user into the UserViewModel passed to the subscribe step.
        CheckUserViewModel(CheckUserRepository(app, LazyServiceHolder(ConfigRepository()), AesEncryptor()), userRepository)
            .saveVerifiedUser(phone, "", backend.sentCodes.getValue(phone))
        val user = UserViewModel(userRepository).also { it.saveUser(userRepository.getUserData()!!) }
        val viewModel = viewModel()
        var handed = false
        var subscribed = false

        // connectBilling gets a handler that only records whether any purchase is handed on; reset
        // is true here.
        viewModel.connectBilling(listOf("weekly"), true) { _, _ -> handed = true }
        // The token was never issued by the store, so the subscribe must fail without calling its
        // success callback.
        PerformSubscribeCoroutine(viewModel, 1, "key", "device", "en", "weekly", "made-up-token", user) { subscribed = true }.invoke(this)
        backend.stop()

        assertFalse(handed)
        assertFalse(subscribed)
        // assertNotEquals(true, ...) also passes when isSubscribed is null.
        assertNotEquals(true, user.getUserLiveData().value!!.isSubscribed)
        assertNotNull(viewModel.subscriptionError.value)
    }

    @Test
    fun theStoresStatusEndsTheConnectionsProgressWhenItRunsAfterTheScreensLoad() {
        // The offers screen's load hands its products to connectBilling (reset false); when that runs after the load
        // has cleared the flag, only the status can clear it, or the screen stays a spinner.
        val viewModel = viewModel()
        viewModel.connectBilling(listOf("weekly"), false) { _, _ -> }
        // Idling the main looper lets the store's status answer before processing is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(viewModel.processing.value)
    }
}
