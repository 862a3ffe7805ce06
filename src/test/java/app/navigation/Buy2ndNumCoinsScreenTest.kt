/*
 * Renders Buy2ndNumCoinsScreen alone in a NavHost, with view models built by hand from the app's
 * component. It runs against a local backend with a 100-coin plan and a billing client whose
 * catalog and paid purchase are set through static fields. A cancelled purchase must leave user 7
 * with no backend balance and keep the screen open. A paid purchase must credit 100 points and
 * leave the nav host with no current destination.
 */
package app.navigation

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.PaddingValues
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.actions.clickText
import app.actions.freshComposeDispatcher
import app.actions.idleUntil
import app.actions.secondNumberViewModel
import app.actions.user7
import app.api.AesEncryptor
import app.api.ConfigRepository
import app.api.LazyServiceHolder
import app.billing.BillingProvider
import app.billing.ServicesRepository
import app.billing.SubscriptionViewModel
import app.di2.AppComponent
import app.repository.CategoriesViewModel
import app.repository.CategoryRepository
import com.gartenia.callerid.room.AppDatabase
import app.ui.numbers.UserRepository
import app.ui.numbers.UserViewModel
import backend.CallerIdBackend
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.gartenia.callerid.CallerIdApp
import com.gartenia.callerid.screenTexts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
// Its own sandbox: under Robolectric a Compose screen test whose coroutines start from the screen runs
// only while few other Compose tests shared its sandbox before it.
@Config(instrumentedPackages = ["app.secondnumber"])
class Buy2ndNumCoinsScreenTest {
    @Test
    fun coinsBoughtInTheStoreAreCreditedAndACancelledPurchaseLeavesTheBalance() {
        val backend = CallerIdBackend().start()
        backend.addPointsPlan("coins_100", 100, 4.99)
        backend.useAsAppBackend()
        // The offer's formatted price, EGP 99, is the text the test waits for before tapping Buy.
        BillingClient.catalog = listOf(ProductDetails("coins_100", listOf(ProductDetails.SubscriptionOfferDetails("base", "offer-token",
            ProductDetails.PricingPhases(listOf(ProductDetails.PricingPhase("EGP 99", 99_000_000, 0, 3)))))))
        freshComposeDispatcher()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val app = activity.application as CallerIdApp
        val component = app.generatedComponent() as AppComponent
        // The user is saved before the screen is composed, so the user view model the screen gets
        // already holds user7.
        val user = UserViewModel(component.userRepository.get() as UserRepository).also { it.saveUser(user7) }
        val subscriptions = SubscriptionViewModel(BillingProvider(app), ServicesRepository(app, LazyServiceHolder(ConfigRepository()), AesEncryptor()))
        val numbers = secondNumberViewModel()
        // lateinit lets the test read the controller that is created inside the composition.
        lateinit var nav: NavHostController
        activity.setContent {
            nav = rememberNavController()
            NavHost(nav, startDestination = "Buy2ndNumCoinsScreen") {
                composable("Buy2ndNumCoinsScreen") {
                    Buy2ndNumCoinsScreen(nav, PaddingValues(), numbers, subscriptions, user, CategoriesViewModel(CategoryRepository(app, component.remoteConfig.get() as LazyServiceHolder, component.database.get() as AppDatabase)))
                }
            }
        }
        idleUntil { "EGP 99" in activity.screenTexts() }
        activity.clickText("Buy")
        // Delivers a USER_CANCELED result, with no purchases, straight to the client's purchase
        // listener in place of the store.
        subscriptions.billingClient!!.onPurchasesUpdated(BillingResult(BillingClient.BillingResponseCode.USER_CANCELED, ""), null)
        idleUntil { true }
        // No credit reached the backend, and the screen stays current after the cancel.
        assertNull(backend.pointsBalance["7"])
        assertEquals("Buy2ndNumCoinsScreen", nav.currentDestination!!.route)

        // The backend accepts store-token for coins_100, the same token the paid Purchase below
        // carries.
        backend.storePurchases["coins_100"] = "store-token"
        BillingClient.paid = Purchase(listOf("coins_100"), "store-token", Purchase.PurchaseState.PURCHASED, true)
        activity.clickText("Buy")
        // After a paid purchase the screen leaves the only destination, so the wait ends when none
        // is current.
        idleUntil { nav.currentDestination == null }
        backend.stop()
        // These are static, so they are cleared to keep the catalog and purchase out of later
        // tests.
        BillingClient.catalog = emptyList()
        BillingClient.paid = null

        assertEquals(100, backend.pointsBalance["7"])
        assertNull(nav.currentDestination)
    }
}
