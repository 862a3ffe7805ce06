package app.navigation

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.mutableStateOf
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.actions.clickText
import app.actions.freshComposeDispatcher
import app.actions.idleUntil
import app.actions.user7
import app.api.AesEncryptor
import app.api.ConfigRepository
import app.api.LazyServiceHolder
import app.billing.BillingProvider
import app.billing.ServicesRepository
import app.billing.SubscriptionViewModel
import app.di2.AppComponent
import app.search.SearchRepository
import app.search.SearchViewModel
import app.ui.numbers.UserRepository
import app.ui.numbers.UserViewModel
import backend.CallerIdBackend
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails
import com.gartenia.callerid.CallerIdApp
import com.gartenia.callerid.screenTexts
import org.junit.After
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
// Its own sandbox: under Robolectric a Compose screen test whose coroutines start from the screen runs
// only while few other Compose tests shared its sandbox before it.
@Config(instrumentedPackages = ["app.billing"])
class PremiumScreenTest {
    private val backend = CallerIdBackend().start()
    private lateinit var search: SearchViewModel

    @After
    fun tearDown() {
        backend.stop()
        BillingClient.catalog = emptyList()
    }

    private fun weekly() = ProductDetails("weekly", listOf(ProductDetails.SubscriptionOfferDetails("base", "offer-token",
        ProductDetails.PricingPhases(listOf(ProductDetails.PricingPhase("EGP 20", 20_000_000, 0, 1))))))

    private fun openOffers(): Triple<ComponentActivity, UserViewModel, SubscriptionViewModel> {
        backend.addService("weekly", "Weekly", "10%")
        backend.useAsAppBackend()
        BillingClient.catalog = listOf(weekly())
        freshComposeDispatcher()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val app = activity.application as CallerIdApp
        val component = app.generatedComponent() as AppComponent
        val user = UserViewModel(component.userRepository.get() as UserRepository).also { it.saveUser(user7) }
        val subscriptions = SubscriptionViewModel(BillingProvider(app), ServicesRepository(app, LazyServiceHolder(ConfigRepository()), AesEncryptor()))
        search = SearchViewModel(component.searchRepository.get() as SearchRepository)
        showOffers(activity, user, subscriptions, search)
        idleUntil { "EGP 20" in activity.screenTexts() }
        return Triple(activity, user, subscriptions)
    }

    private fun showOffers(activity: ComponentActivity, user: UserViewModel, subscriptions: SubscriptionViewModel, search: SearchViewModel) =
        activity.setContent {
            val nav = rememberNavController()
            NavHost(nav, startDestination = "PremiumScreen") {
                composable("PremiumScreen") { PremiumScreen(nav, PaddingValues(), user, subscriptions, search, mutableStateOf(null)) }
            }
        }

    @Test
    fun theOffersListTheBackendsPlansAndAnUnpaidAttemptLeavesTheUserUnsubscribed() {
        val (activity, user, _) = openOffers()
        assertTrue(activity.screenTexts().containsAll(listOf("Weekly", "EGP 20", "Subscribe")))

        activity.clickText("Subscribe")
        idleUntil { false }

        assertNotEquals(true, user.getUserLiveData().value!!.isSubscribed)
        assertTrue(backend.subscriptions.isEmpty())
    }
}
