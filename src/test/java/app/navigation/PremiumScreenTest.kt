/*
 * Runs the premium offers flow against a CallerIdBackend fake and the fields kept on the
 * BillingClient class. Of those fields, catalog supplies the products shown, owned the purchases
 * the store reports as held, and paid the purchase that a tap completes. Tests open the offers
 * through the services link or from Home's premium menu, drive taps, restores and purchase
 * callbacks, and check the screen texts together with the backend's recorded subscriptions and
 * subscribe requests. Since those BillingClient fields outlive a test, tearDown resets them and
 * stops the backend.
 */
package app.navigation

import android.content.Intent
import android.net.Uri
import app.actions.user7
import androidx.activity.ComponentDialog
import app.callerid.ui.click
import app.callerid.ui.clickInWindows
import app.callerid.ui.waitFor
import app.callerid.ui.windowTexts
import backend.CallerIdBackend
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.gartenia.callerid.MainActivity
import com.gartenia.callerid.R
import com.gartenia.callerid.screenTexts
import com.gartenia.callerid.startApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** The premium jobs from the app's start: MainActivity opened with the `/services` link shows PremiumScreen (OffersContent). */
@RunWith(RobolectricTestRunner::class)
class PremiumScreenTest {
    /**
     * Started as the test instance is built, and JUnit builds a fresh instance for each test, so
     * every test gets its own running fake.
     */
    private val backend = CallerIdBackend().start()

    @After
    fun tearDown() {
        backend.stop()
        // Without these resets, one test's catalog, owned purchases or paid purchase would carry
        // into the next test.
        BillingClient.catalog = emptyList()
        BillingClient.owned = emptyList()
        BillingClient.paid = null
    }

    private fun openServicesLink(): MainActivity {
        val activity = startServicesLink()
        // Waiting for the price text makes sure the catalog's product details have reached the
        // offers before a test taps on them.
        waitFor { "EGP 20" in activity.screenTexts() }
        return activity
    }

    private fun startServicesLink(): MainActivity {
        // The backend supplies the plan's name and the catalog its price, both under the id
        // "weekly", and the offers show both. The backend must be set as the app's backend before
        // startApp.
        backend.addService("weekly", "Weekly", "10%")
        backend.useAsAppBackend()
        BillingClient.catalog = listOf(product("weekly", "EGP 20"))
        return startApp(user7, Intent(Intent.ACTION_VIEW, Uri.parse("https://links.example/services")))
    }

    /**
     * Builds one product with a single offer holding one pricing phase; the tests check only its
     * price string.
     */
    private fun product(id: String, price: String) = ProductDetails(id, listOf(ProductDetails.SubscriptionOfferDetails("base", "offer-token",
        ProductDetails.PricingPhases(listOf(ProductDetails.PricingPhase(price, 20_000_000, 0, 1))))))

    /**
     * Compares with true because isSubscribed can be null; the !! makes a missing user fail the
     * test instead of reading as unsubscribed.
     */
    private fun MainActivity.subscribed() = model.userViewModel.getUserLiveData().value!!.isSubscribed == true

    @Test
    fun theOffersListTheBackendsPlansAndAnUnpaidAttemptLeavesTheUserUnsubscribed() {
        val activity = openServicesLink()
        assertTrue(activity.screenTexts().containsAll(listOf("Special offers", "Weekly", "EGP 20", "See details")))

        // With BillingClient.paid still null, this tap starts a purchase that never completes, so
        // neither the user nor the backend may end up subscribed.
        activity.click("See details")

        assertNotEquals(true, activity.subscribed())
        assertTrue(backend.subscriptions.isEmpty())
    }

    @Test
    fun aCancelledPurchaseChangesNothingAndOneTheStoreReportsIsVerifiedAndThePremiumScreenShows() {
        val activity = openServicesLink()
        activity.click("See details")
        val billing = activity.model.subscriptionViewModel.billingClient!!
        // Feeds the purchase callback by hand: a user cancellation with no purchases must leave
        // the offers in place.
        billing.onPurchasesUpdated(BillingResult(BillingClient.BillingResponseCode.USER_CANCELED, ""), null)
        waitFor { true }
        assertNotEquals(true, activity.subscribed())
        assertTrue("See details" in activity.screenTexts())

        // The backend is given the same product and token that the following OK callback reports,
        // and the test expects that to record "weekly" for user "7".
        backend.storePurchases["weekly"] = "store-token"
        billing.onPurchasesUpdated(BillingResult(BillingClient.BillingResponseCode.OK, ""),
            listOf(Purchase(listOf("weekly"), "store-token", Purchase.PurchaseState.PURCHASED, true)))
        waitFor { "You are premium" in activity.screenTexts() }

        assertEquals("weekly", backend.subscriptions["7"])
        assertTrue(activity.subscribed())
        assertEquals("You are premium", activity.screenTexts().first())
    }

    @Test
    fun oneDetailsTapPaidInTheStorePostsOneSubscribeAndThePremiumScreenShowsItsDays() {
        val activity = openServicesLink()
        // Registered before the tap, so the purchase the tap completes can be matched. The period
        // and price given here are what the premium screen later shows.
        backend.addStorePurchase("weekly", "store-token", "2026-12-01", "2026-12-08", "EGP 20")
        BillingClient.paid = Purchase(listOf("weekly"), "store-token", Purchase.PurchaseState.PURCHASED, true)
        activity.click("See details")
        waitFor { "From 2026-12-01 to 2026-12-08" in activity.screenTexts() }

        // The full list pins the order: the premium summary with plan, price and period, then
        // Back, then the plan list marking Weekly as current.
        assertEquals(listOf("You are premium", "Weekly", "EGP 20", "From 2026-12-01 to 2026-12-08", "Back", "Weekly", "Current package"), activity.screenTexts())
        // Exactly one request shows that the single tap was verified only once.
        assertEquals(listOf("store-token"), backend.subscribeRequests)
    }

    @Test
    fun aSubscriptionTheStoreSaysTheUserOwnsIsVerifiedWhenTheOffersOpen() {
        backend.addStorePurchase("weekly", "owned-token", "2026-11-01", "2026-11-08", "EGP 20")
        // Here the store reports the purchase before the app starts, so verification happens on
        // opening the offers, with no tap at all.
        BillingClient.owned = listOf(Purchase(listOf("weekly"), "owned-token", Purchase.PurchaseState.PURCHASED, true))
        val activity = startServicesLink()
        waitFor { activity.subscribed() }

        assertEquals(listOf("owned-token"), backend.subscribeRequests)
        // The end date matches the one given to addStorePurchase, so the user data holds what the
        // backend returned.
        assertEquals("2026-11-08", activity.model.userViewModel.getUserLiveData().value!!.subscription_end_date)
    }

    @Test
    fun restoringVerifiesTheSubscriptionTheStoreSaysTheUserOwns() {
        val activity = openServicesLink()
        backend.storePurchases["weekly"] = "store-token"
        // Only owned is set: the restore is expected to pick up the purchase the store reports as
        // held.
        BillingClient.owned = listOf(Purchase(listOf("weekly"), "store-token", Purchase.PurchaseState.PURCHASED, true))

        activity.click("Restore purchases")
        waitFor { activity.subscribed() }

        assertEquals("weekly", backend.subscriptions["7"])
        assertTrue(activity.subscribed())
    }

    /** The offers opened from Home's premium menu. */
    private fun openOffersFromHome(): MainActivity {
        backend.addService("weekly", "Weekly", "10%")
        backend.useAsAppBackend()
        BillingClient.catalog = listOf(product("weekly", "EGP 20"))
        val activity = startApp(user7)
        // Unlike startServicesLink, this opens the offers on top of Home, so leaving them returns
        // to Home, which the homeAfter tests rely on.
        activity.click(activity.getString(R.string.helpers_menu_premium))
        waitFor { "EGP 20" in activity.screenTexts() }
        return activity
    }

    /**
     * Runs [action] on a page over Home, which brings Home back, and waits until Home has loaded the countries again and
     * [settled] holds: for that load Home shows its spinner alone, its message included.
     */
    private fun MainActivity.homeAfter(action: () -> Unit, settled: () -> Boolean) {
        val loading = model.secondNumberViewModel.isLoading
        // Any load already under way must end first, so the request count taken next is a stable
        // baseline.
        waitFor { !loading.value }
        val loads = backend.countriesRequests
        action()
        // A countries request beyond the baseline shows that Home loaded again after action, and
        // loading must be false so that settled is checked on the finished screen.
        waitFor { backend.countriesRequests > loads && !loading.value && settled() }
    }

    /**
     * Checks only the last three window texts, where the billing message and its Close button end
     * the list, whatever Home itself shows.
     */
    private fun homesMessageIsSubscribed() = windowTexts().takeLast(3) == listOf("Subscribed", "Close", "Premium")

    @Test
    fun afterAPurchaseHomeShowsTheServersWordOnIt() {
        val activity = openOffersFromHome()
        backend.addStorePurchase("weekly", "store-token", "2026-12-01", "2026-12-08", "EGP 20")
        BillingClient.paid = Purchase(listOf("weekly"), "store-token", Purchase.PurchaseState.PURCHASED, true)
        // The app returns to Home, whose billing message says the server's word on the purchase.
        activity.homeAfter({ activity.click("See details") }, ::homesMessageIsSubscribed)

        // Close takes it away, and Home shown again after the offers stays without it.
        clickInWindows("Close")
        // Close must remove the message; showHomeAgain then checks that the message does not
        // return when Home is shown again.
        waitFor { "Subscribed" !in windowTexts() }
        activity.showHomeAgain()
    }

    /** Opens the offers from Home's premium menu and goes back to Home. */
    private fun MainActivity.showHomeAgain() {
        val home = screenTexts()
        click(getString(R.string.helpers_menu_premium))
        // A change in the texts confirms the offers replaced Home before the back press.
        waitFor { screenTexts() != home }
        // settled compares against Home's texts captured before leaving, so Home must come back
        // unchanged after its reload.
        homeAfter({ onBackPressedDispatcher.onBackPressed() }) { screenTexts() == home }
        assertTrue("Subscribed" !in windowTexts())
    }

    @Test
    fun afterARestoreHomeShowsTheServersWordOnIt() {
        val activity = openOffersFromHome()
        backend.addStorePurchase("weekly", "store-token", "2026-12-01", "2026-12-08", "EGP 20")
        BillingClient.owned = listOf(Purchase(listOf("weekly"), "store-token", Purchase.PurchaseState.PURCHASED, true))
        activity.homeAfter({ activity.click("Restore purchases") }, ::homesMessageIsSubscribed)

        // The back key takes it away too.
        (ShadowDialog.getLatestDialog() as ComponentDialog).onBackPressedDispatcher.onBackPressed()
        waitFor { "Subscribed" !in windowTexts() }
        activity.showHomeAgain()
    }

    @Test
    fun eachPlanSaysUpgradeUntilAPurchaseMakesItTheCurrentPackageAndTheOtherAChangeOfPlanAlsoAfterANewStart() {
        offerWeeklyAndMonthly()
        val activity = startApp(user7, Intent(Intent.ACTION_VIEW, Uri.parse("https://links.example/services")))
        // Without a subscription, both plan rows offer Upgrade, in the order the plans were added.
        waitFor { activity.screenTexts().takeLast(4) == listOf("Weekly", "Upgrade", "Monthly", "Upgrade") }

        // paid is still unset, so this attempt completes nothing.
        activity.click("Upgrade")
        assertNotEquals(true, activity.subscribed())
        assertTrue(backend.subscriptions.isEmpty())

        backend.storePurchases["weekly"] = "store-token"
        BillingClient.paid = Purchase(listOf("weekly"), "store-token", Purchase.PurchaseState.PURCHASED, true)
        // With paid set to the weekly purchase, the Upgrade tap now completes and Weekly becomes
        // the current package.
        activity.click("Upgrade")
        waitFor { "Current package" in activity.screenTexts() }

        assertEquals(listOf("Weekly", "Current package", "Monthly", "Change plan"), activity.screenTexts().takeLast(4))

        // After a new start, with the store reporting the purchase owned, the subscriber's page opened from Home's premium menu
        // lists the plans too, and stays without verifying the purchase again.
        activity.finish()
        // The purchase paid above becomes the one the store reports as owned at the next start.
        BillingClient.owned = listOf(BillingClient.paid!!)
        val restarted = startApp(null)
        restarted.click(restarted.getString(R.string.helpers_menu_premium))
        waitFor { restarted.screenTexts().takeLast(4) == listOf("Weekly", "Current package", "Monthly", "Change plan") }
        assertEquals(listOf("store-token"), backend.subscribeRequests)
    }

    @Test
    fun aPaidTapAfterAnUnpaidOneOnAPageLeftBuysThePlanTappedAndChangePlanMovesTheUserToTheOther() {
        offerWeeklyAndMonthly()
        val activity = startApp(user7)
        activity.openPremium("EGP 60")
        // This details tap, with paid unset, is an unpaid attempt left behind when the page is
        // closed by the back press.
        activity.click("See details")
        activity.onBackPressedDispatcher.onBackPressed()
        waitFor { "See details" !in activity.screenTexts() }

        // The abandoned attempt must not decide what the next paid tap buys: Monthly is chosen
        // here and must be the plan recorded.
        activity.openPremium("EGP 60")
        backend.addStorePurchase("monthly", "monthly-token", "2026-12-01", "2026-12-31", "EGP 60")
        BillingClient.paid = Purchase(listOf("monthly"), "monthly-token", Purchase.PurchaseState.PURCHASED, true)
        // Tapping the plan's name selects Monthly before See details buys it.
        activity.click("Monthly")
        activity.homeAfter({ activity.click("See details") }, ::homesMessageIsSubscribed)
        assertEquals("monthly", backend.subscriptions["7"])

        clickInWindows("Close")
        // Once subscribed, the other plan offers Change plan, and tapping it with the weekly
        // purchase paid must move the user to weekly.
        activity.openPremium("Change plan")
        backend.addStorePurchase("weekly", "weekly-token", "2026-12-01", "2026-12-08", "EGP 20")
        BillingClient.paid = Purchase(listOf("weekly"), "weekly-token", Purchase.PurchaseState.PURCHASED, true)
        activity.click("Change plan")
        waitFor { backend.subscriptions["7"] == "weekly" }

        // Both tokens reach the backend in order, one subscribe request for each paid purchase.
        assertEquals(listOf("monthly-token", "weekly-token"), backend.subscribeRequests)
    }

    private fun offerWeeklyAndMonthly() {
        backend.addService("weekly", "Weekly", "10%")
        backend.addService("monthly", "Monthly", "")
        backend.useAsAppBackend()
        BillingClient.catalog = listOf(product("weekly", "EGP 20"), product("monthly", "EGP 60"))
    }

    /** Opens Premium from Home's menu and waits for [shown]. */
    private fun MainActivity.openPremium(shown: String) {
        click(getString(R.string.helpers_menu_premium))
        waitFor { shown in screenTexts() }
    }
}
