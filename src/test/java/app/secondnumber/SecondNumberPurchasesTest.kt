/*
 * Drives the second number's purchase screens of the running app by taps. BillingClient's shared
 * catalog, owned and paid fields decide what the store returns, and the backend's storePurchases
 * map tells it which store token to accept as verified. Each test starts from one of two helpers.
 * openEgyptsNumbers seeds a country, two numbers and the number product, then opens that country's
 * list; startAtTheCoins seeds two points plans, a balance of 120 and one owned number, then opens
 * the coin packs. tearDown stops the backend and empties the BillingClient fields so later tests
 * see an empty store.
 */
package app.secondnumber

import app.actions.clickText
import app.callerid.ui.clickInWindows
import app.callerid.ui.signedInUser
import app.callerid.ui.waitFor
import app.callerid.ui.waitForText
import app.callerid.ui.windowTexts
import app.di2.AppComponent
import app.ui.numbers.UserRepository
import app.ui.numbers.UserViewModel
import backend.CallerIdBackend
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.gartenia.callerid.CallerIdApp
import com.gartenia.callerid.MainActivity
import com.gartenia.callerid.clickDescribed
import com.gartenia.callerid.descriptions
import com.gartenia.callerid.model.login.Country
import com.gartenia.callerid.navController
import com.gartenia.callerid.screenTexts
import com.gartenia.callerid.startApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Purchases the store already holds, handed to the server from the second number's screens by taps. */
@RunWith(RobolectricTestRunner::class)
class SecondNumberPurchasesTest {
    /**
     * JUnit builds a new instance for each test, so each test gets its own backend; tearDown stops
     * it.
     */
    private val backend = CallerIdBackend().start()

    @After
    fun tearDown() {
        backend.stop()
        BillingClient.catalog = emptyList()
        BillingClient.owned = emptyList()
        BillingClient.paid = null
    }

    /**
     * Builds a subscription product with one offer and one pricing phase whose formatted price is
     * the text the screens are expected to show.
     */
    private fun product(id: String, price: String) = ProductDetails(id, listOf(ProductDetails.SubscriptionOfferDetails("base", "offer-token",
        ProductDetails.PricingPhases(listOf(ProductDetails.PricingPhase(price, 199_000_000, 0, 3))))))

    /** Egypt's two numbers, sold as one store product, opened from Home by taps. */
    private fun openEgyptsNumbers(): MainActivity {
        backend.addNumberCountry("Egypt", "مصر", "EG")
        backend.addAvailableNumber(1, "EG", "+201500000001")
        backend.addAvailableNumber(2, "EG", "+201500000002")
        // The catalog entry set below uses this same id, so the store's price can be shown beside
        // the backend's numbers.
        backend.numberProductId = "second_number_month"
        backend.useAsAppBackend()
        BillingClient.catalog = listOf(product("second_number_month", "EGP 199"))
        val activity = startApp(signedInUser())
        activity.waitForText("Second number")
        activity.clickText("Second number")
        activity.waitForText("Egypt")
        activity.clickText("Egypt")
        // The price comes from the store and the numbers from the backend, so both are awaited
        // together before anything is tapped.
        waitFor { activity.screenTexts().containsAll(listOf("EGP 199", "+201500000001", "+201500000002")) }
        return activity
    }

    @Test
    fun aNumberTheStoreAlreadyHoldsIsRestoredAndWithoutAPurchaseNothingIs() {
        val activity = openEgyptsNumbers()
        val numbers = activity.model.secondNumberViewModel
        val billing = activity.model.subscriptionViewModel

        // The store holds no purchase of the number's product: nothing is bought.
        activity.clickText("Restore purchases")
        // Exactly one check request, recorded as "1", must reach the backend, and both loading
        // flags must be clear, so the restore flow has finished before the test asserts that
        // nothing was assigned.
        waitFor { backend.checkRequests == listOf("1") && !numbers.isLoading.value && !billing.processing.value }
        assertTrue(backend.myNumbersOf(7).isEmpty())

        // Now the store reports an owned purchase and the backend accepts its token, so the second
        // restore must assign a number and leave for the number's page.
        BillingClient.owned = listOf(Purchase(listOf("second_number_month"), "store-token", Purchase.PurchaseState.PURCHASED, true))
        backend.storePurchases["second_number_month"] = "store-token"
        activity.clickText("Restore purchases")
        waitFor { activity.navController().currentDestination?.route == "SecondNumberScreen" }
        waitFor { activity.descriptions().contains("SecondNumberScreen") }
        activity.clickDescribed("SecondNumberScreen")
        activity.waitForText("+201500000001")

        // Only the first listed number is assigned; the second stays unowned and is not on the
        // page.
        assertEquals(listOf("+201500000001"), backend.myNumbersOf(7))
        assertFalse(activity.screenTexts().contains("+201500000002"))
    }

    /** The second number's coins, 100 and 500, opened from its balance by taps; the user has 120. */
    private fun startAtTheCoins(): MainActivity {
        backend.addPointsPlan("coins_100", 100, 4.99)
        backend.addPointsPlan("coins_500", 500, 19.99)
        backend.pointsBalance["7"] = 120
        backend.useAsAppBackend()
        backend.addMyNumber(7, 3, "+15550003", listOf("sms", "calls"))
        BillingClient.catalog = listOf(product("coins_100", "EGP 99"), product("coins_500", "EGP 399"))
        val users = ((RuntimeEnvironment.getApplication() as CallerIdApp).generatedComponent() as AppComponent).userRepository.get() as UserRepository
        // Saved before startApp, so the app starts with Egypt as the user's country.
        UserViewModel(users).saveUserCountry(Country("Egypt", "مصر", "EG", "20"))
        val activity = startApp(signedInUser())
        waitFor { activity.descriptions().contains("SecondNumberScreen") }
        // Leaving Home before its load of the user's numbers ends would cancel that load.
        waitFor { activity.model.secondNumberViewModel.getNumberById(3) != null }
        activity.clickDescribed("SecondNumberScreen")
        activity.waitForText("+15550003")
        activity.clickText("Balance")
        activity.waitForText("120")
        activity.clickText("Buy points")
        waitFor { activity.screenTexts().containsAll(listOf("EGP 99", "EGP 399")) }
        return activity
    }

    @Test
    fun theCoinsShowTheirStorePricesAndCoinsTheStoreHoldsAreCreditedOnRestore() {
        val activity = startAtTheCoins()
        val billing = activity.model.subscriptionViewModel

        // Nothing the store holds: the confirmed restore credits nothing and the coins stay open.
        activity.clickText("Restore purchases")
        // The restore asks for confirmation in a separate window, which is found through
        // windowTexts rather than the activity's own screen.
        waitFor { "Confirm" in windowTexts() }
        clickInWindows("Confirm")
        waitFor { "Confirm" !in windowTexts() && !billing.processing.value }
        assertEquals(120, backend.pointsBalance["7"])
        assertEquals("Buy2ndNumCoinsScreen", activity.navController().currentDestination?.route)

        BillingClient.owned = listOf(Purchase(listOf("coins_500"), "store-token", Purchase.PurchaseState.PURCHASED, true))
        backend.storePurchases["coins_500"] = "store-token"
        activity.clickText("Restore purchases")
        waitFor { "Confirm" in windowTexts() }
        clickInWindows("Confirm")
        waitFor { activity.navController().currentDestination?.route != "Buy2ndNumCoinsScreen" }

        // The seeded 120 plus the restored 500-coin pack gives 620.
        assertEquals(620, backend.pointsBalance["7"])
    }

    /** The store takes the next purchase, of [productId], with a token the server verifies. */
    private fun paidInTheStore(productId: String) {
        // The backend accepts this token for the product, and BillingClient.paid makes the next
        // purchase the store is asked for succeed with the same token.
        backend.storePurchases[productId] = "store-token"
        BillingClient.paid = Purchase(listOf(productId), "store-token", Purchase.PurchaseState.PURCHASED, true)
    }

    @Test
    fun aPaidTapAfterAnUnpaidOneOnAnotherPackOfACoinsPageLeftCreditsThePackTapped() {
        val activity = startAtTheCoins()
        // The first pack's Buy is tapped while the store has no paid purchase, and then the coin
        // screen is left and opened again.
        activity.clickText("Buy")
        activity.onBackPressedDispatcher.onBackPressed()
        activity.clickText("Buy points")
        waitFor { activity.screenTexts().containsAll(listOf("EGP 99", "EGP 399")) }

        paidInTheStore("coins_500")
        // Index 1 picks the second Buy, the 500-coin pack; a balance of 620 and not 220 shows the
        // paid tap was matched to the pack tapped last.
        activity.clickText("Buy", 1)
        waitFor { activity.navController().currentDestination?.route != "Buy2ndNumCoinsScreen" }

        assertEquals(620, backend.pointsBalance["7"])
    }

    @Test
    fun aPaidTapAfterAnUnpaidOneOnANumberOfAPageLeftBuysTheNumberTapped() {
        backend.addNumberCountry("United States", "الولايات المتحدة", "US")
        backend.addAvailableNumber(3, "US", "+15550009999")
        val activity = openEgyptsNumbers()
        // The second Egypt number is selected and Buy is tapped with no paid purchase; then the
        // list is left for the United States one.
        activity.clickText("+201500000002")
        activity.clickText("Buy")
        activity.onBackPressedDispatcher.onBackPressed()
        activity.clickText("United States")
        waitFor { activity.screenTexts().containsAll(listOf("EGP 199", "+15550009999")) }

        paidInTheStore("second_number_month")
        activity.clickText("+15550009999")
        activity.clickText("Buy")
        waitFor { activity.navController().currentDestination?.route == "SecondNumberScreen" }

        // Only the number tapped after payment is assigned, not the one from the earlier unpaid
        // tap.
        assertEquals(listOf("+15550009999"), backend.myNumbersOf(7))
    }
}
