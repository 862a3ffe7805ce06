/*
 * Drives the services screen, and the flows around it, against a local MenoM3ayBackend. The static
 * fields BillingClient.owned, catalog and paid set what the store holds, offers and returns for a
 * purchase, and FirebaseRemoteConfig.serve sets remote config values. openOwning prepares a
 * signed-in user with two services, starts the app from SplashActivity to HomeActivity through
 * start, and opens the services screen from Home's card through openFromHome. Tests then tap rows
 * with tapService and check toasts, started intents and saved preferences. Because the billing and
 * config values are static, stop clears them after every test.
 */
package com.zendador.menoma3ay.screen.services.view

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import backend.MenoM3ayBackend
import com.zendador.menoma3ay.R
import com.zendador.menoma3ay.application.AppController
import com.zendador.menoma3ay.application.config.ApiConfig
import com.zendador.menoma3ay.application.data.local.AppPreferences
import com.zendador.menoma3ay.screen.login.model.LoginResponse
import com.zendador.menoma3ay.screen.services.payment.PaymentActivity
import org.junit.After
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import com.android.billingclient.api.ProductDetails
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.zendador.menoma3ay.screen.home.HomeActivity
import com.zendador.menoma3ay.screen.splash.SplashActivity
import app.callerid.ui.waitFor as waitOnTheClock
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(application = AppController::class)
class ServiceActivityTest {
    /**
     * One backend per test instance; it starts as the instance is built and stops in stop.
     */
    private val backend = MenoM3ayBackend().start()

    @After
    fun stop() {
        backend.stop()
        // These values are set on the class, not on an instance, so they outlive a test. Without
        // clearing them, an owned purchase, a catalog or a paid answer would carry into the next
        // test.
        BillingClient.owned = emptyList()
        BillingClient.catalog = emptyList()
        BillingClient.paid = null
        // Each remote config key these tests serve is served as null again.
        listOf("app_api_url_pro", "ads_setting", "ads").forEach { FirebaseRemoteConfig.getInstance().serve(it, null) }
    }

    private fun waitFor(done: () -> Boolean) {
        // Polls every 20 ms, pumping the main looper, for at most thirty seconds. Reaching the
        // deadline just returns and leaves the failure to the next assertion.
        val deadline = java.time.Instant.now().plusSeconds(30)
        while (!done() && java.time.Instant.now().isBefore(deadline)) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
    }

    @Test
    fun listsTheServicesAndAnUnpaidStoreRestoresNothing() {
        val app = RuntimeEnvironment.getApplication()
        val cm = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
        backend.addUser("7", "key-7")
        // The backend offers two services, so the list is expected to hold exactly two rows.
        backend.addService("1", "premium_month", "1 month", "شهر", "10")
        backend.addService("2", "premium_year", "1 year", "سنة", "90")
        val prefs = AppPreferences(app)
        prefs.saveUser(LoginResponse().apply {
            userId = "7"; apiKey = "key-7"; expiryDate = 0
        })
        prefs.setLoggedIn(true)
        ApiConfig.baseUrl = backend.baseUrl

        val activity = Robolectric.buildActivity(ServiceActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.appRecycle_recycleRv)!!
        // Waits for both rows; the assertEquals after it is what reports a timeout.
        waitFor { list.adapter!!.itemCount == 2 }
        assertEquals(2, list.adapter!!.itemCount)

        val restore = activity.findViewById<View>(R.id.fragServicesCardRestore)!!
        assertEquals(View.VISIBLE, restore.visibility)
        // The card a person taps holds the word.
        assertEquals(restore, activity.findViewById<View>(R.id.restore)!!.parent.parent)
        assertEquals("Restore purchases", activity.findViewById<android.widget.TextView>(R.id.restore)!!.text.toString())
        // The toast count is taken before the click, so the wait below ends only on a toast shown
        // after the restore tap.
        val toasts = ShadowToast.shownToastCount()
        restore.performClick()
        ShadowLooper.idleMainLooper()
        waitFor { ShadowToast.shownToastCount() > toasts }
        assertEquals("No purchases to restore", ShadowToast.getTextOfLatestToast())
        // With the store owning nothing, restoring must leave the user not premium.
        assertFalse(prefs.isPremium)
    }

    /** A signed-in user with two services on offer, who owns [token] (for premium_month) in the store, if any, opens the services screen. */
    private fun openOwning(token: String?, guest: Boolean = false): ServiceActivity {
        val app = RuntimeEnvironment.getApplication()
        val cm = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
        // The same backend user and key are saved in the preferences below, so the app's requests
        // match a known user.
        backend.addUser("7", "key-7")
        backend.addService("1", "premium_month", "1 month", "شهر", "10", paymentId = "pay-1")
        // Row 1, premium_year, is the service marked as a subscription; tests that tap position 1
        // rely on this order.
        backend.addService("2", "premium_year", "1 year", "سنة", "90", paymentId = "pay-2", subscription = true)
        AppPreferences(app).saveUser(LoginResponse().apply { userId = "7"; apiKey = "key-7"; expiryDate = 0 })
        AppPreferences(app).setLoggedIn(true)
        AppPreferences(app).setGuest(guest)
        AppPreferences(app).setShowIntro(false)
        // With token null, listOfNotNull leaves the store owning nothing. Otherwise the store owns
        // one purchased premium_month item carrying that token.
        BillingClient.owned = listOfNotNull(token?.let { Purchase(listOf("premium_month"), it, Purchase.PurchaseState.PURCHASED, false) })
        // Remote config serves the backend's base URL with its trailing /api/ cut off.
        FirebaseRemoteConfig.getInstance().serve("app_api_url_pro", backend.baseUrl.removeSuffix("/api/"))
        // Home is kept in a field so that openFromHome and assertPremium can use it again after
        // the services screen is left.
        home = start()
        return openFromHome()
    }

    /** The app started from its launcher, on to Home. */
    private fun start(): HomeActivity {
        // The splash is made visible, and the clock wait runs until it starts its next activity.
        // That intent then builds Home, as a launcher start would.
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().visible().get()
        waitOnTheClock { shadowOf(splash).peekNextStartedActivity() != null }
        return Robolectric.buildActivity(HomeActivity::class.java, shadowOf(splash).nextStartedActivity).setup().visible().get()
    }

    /**
     * Set by openOwning through start, and read by openFromHome and by a later assertPremium.
     */
    private lateinit var home: HomeActivity

    /** Taps Home's premium card, which shows its word, and opens the services screen it starts. */
    private fun openFromHome(): ServiceActivity {
        val card = home.findViewById<View>(R.id.fragMenom3ay_cardServices)!!
        val word = home.findViewById<android.widget.TextView>(R.id.services)!!
        // The card must be shown, with a nonempty label as its direct child, so the tap below is
        // one a person could make.
        assertTrue(card.isShown && word.text.isNotEmpty() && word.parent === card)
        // Drains the intents Home started earlier, so that nextStartedActivity after the click
        // returns the one the card started.
        while (shadowOf(home).nextStartedActivity != null) continue
        card.performClick()
        val started = shadowOf(home).nextStartedActivity
        assertEquals(ServiceActivity::class.java.name, started.component!!.className)
        // The services screen is built from the intent Home actually started, keeping any extras
        // Home sent.
        return Robolectric.buildActivity(ServiceActivity::class.java, started).setup().get()
    }

    @Test
    fun anOwnedPurchaseNotYetConfirmedIsSentForItsProductAsTheScreenOpens() {
        // The backend never verifies tok-unknown, so confirming the owned purchase ends in the
        // failure toast.
        val toasts = ShadowToast.shownToastCount()
        openOwning("tok-unknown")
        waitFor { ShadowToast.shownToastCount() > toasts }
        assertEquals("The store could not confirm this purchase", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun anOwnedPurchaseTheStoreConfirmsSubscribes() {
        // Registering tok-1 for premium_month on the backend turns the same opening flow into a
        // success.
        backend.verifyPurchase("tok-1", "premium_month")
        val toasts = ShadowToast.shownToastCount()
        openOwning("tok-1")
        waitFor { ShadowToast.shownToastCount() > toasts }
        assertEquals("Subscribed", ShadowToast.getTextOfLatestToast())
    }

    private fun tapService(activity: ServiceActivity, position: Int) {
        val list = activity.findViewById<RecyclerView>(R.id.appRecycle_recycleRv)!!
        // Waits until both rows are laid out. With both of the two rows present as children, the
        // child index equals the row position.
        waitFor { list.childCount == 2 }
        list.getChildAt(position).findViewById<View>(R.id.reServicesCardMain)!!.performClick()
    }

    /** Once a purchase is confirmed, the screen opened again sends a tapped service to the web payment page. */
    @Test
    fun aSubscriberPaysForATappedServiceOnTheWebPage() {
        backend.verifyPurchase("tok-1", "premium_month")
        val toasts = ShadowToast.shownToastCount()
        openOwning("tok-1")
        waitFor { ShadowToast.shownToastCount() > toasts }
        // The store is emptied before the screen is opened a second time from the same Home.
        BillingClient.owned = emptyList()
        val again = openFromHome()
        tapService(again, 1)
        val started = shadowOf(again).nextStartedActivity
        assertEquals(PaymentActivity::class.java.name, started.component!!.className)
        val opened = started.getStringExtra(PaymentActivity.EXTRA_URL_KEY)!!
        // The expected address is the backend base with its trailing api/ dropped, then pay with
        // user id 7 and row 1's paymentId, pay-2.
        assertEquals("${backend.baseUrl.removeSuffix("api/")}pay?u=7&s=pay-2", opened)
        // The page the app opened takes no payment here and leads back to the app's failure address.
        val page = java.net.URL(opened).openConnection() as java.net.HttpURLConnection
        assertEquals(200, page.responseCode)
        // The first href on the page is taken as its link. It is resolved against the opened
        // address, so a relative link becomes absolute before the check.
        val link = Regex("href=\"([^\"]+)\"").find(page.inputStream.bufferedReader().readText())!!.groupValues[1]
        val failure = java.net.URL(java.net.URL(opened), link).toString()
        assertTrue(failure.contains(ApiConfig.PAYMENT_FAILURE_URL))
        // The payment screen loads that page; reaching the failure address, it closes and reports the payment failed.
        val payment = Robolectric.buildActivity(PaymentActivity::class.java, started).setup().get()
        val web = payment.findViewById<android.webkit.WebView>(R.id.webView)!!
        assertEquals(opened, shadowOf(web).lastLoadedUrl)
        // Calling onPageStarted on the WebView's client directly simulates navigating to the
        // failure address, without loading a page.
        shadowOf(web).webViewClient.onPageStarted(web, failure, null)
        assertTrue(payment.isFinishing)
        assertTrue(shadowOf(payment).resultIntent.getBooleanExtra(ServiceActivity.PAY_FAILED_EXTRA, false))
    }

    /** The store offers [product], whose purchase [token] the server confirms, and remote config serves timed ads. */
    private fun offerWithAds(product: String, token: String) {
        // One offer with no pricing phases is enough for the store to list the product.
        val offer = ProductDetails.SubscriptionOfferDetails(null, "offer-$product", ProductDetails.PricingPhases(emptyList()))
        BillingClient.catalog = listOf(ProductDetails(product, listOf(offer)))
        backend.verifyPurchase(token, product)
        // The ads setting is served as the text of AdType.TIME_VIEWER's ordinal, so reordering
        // that enum changes the value served.
        FirebaseRemoteConfig.getInstance().serve("ads_setting", com.zendador.menoma3ay.utils.AdType.TIME_VIEWER.ordinal.toString())
        FirebaseRemoteConfig.getInstance().serve("ads", """{"items":[{"image":"http://127.0.0.1:1/ad.png","url":"https://ads.example/1"}]}""")
    }

    /** A plan bought from its details ("Continue") and confirmed by the store makes the user premium: Settings shows no crown, Home no ads. */
    @Test
    fun aPlanBoughtFromItsDetailsMakesTheUserPremium() {
        // The catalog entry and the backend verification of tok-1 exist before the screen opens,
        // while the store still owns nothing.
        offerWithAds("premium_month", "tok-1")
        val services = openOwning(null)
        tapService(services, 0)
        val details = Robolectric.buildActivity(com.zendador.menoma3ay.screen.subscriptionDetails.SubscriptionActivity::class.java,
            shadowOf(services).nextStartedActivity).setup().visible().get()
        assertEquals("Continue", details.findViewById<android.widget.TextView>(R.id.btnProceed)!!.text.toString())
        // The person pays in the store.
        BillingClient.paid = Purchase(listOf("premium_month"), "tok-1", Purchase.PurchaseState.PURCHASED, false)
        com.zendador.menoma3ay.tapShown(details.window.decorView, R.id.btnProceed)
        // Waits until the details screen starts Home; that intent builds the Home that is checked
        // for premium.
        waitOnTheClock { shadowOf(details).peekNextStartedActivity()?.component?.className == HomeActivity::class.java.name }
        assertPremium(Robolectric.buildActivity(HomeActivity::class.java, shadowOf(details).nextStartedActivity).setup().visible().get())
    }

    /** Premium as a person sees it: Settings shows no crown, the business tab no ads. */
    private fun assertPremium(home: HomeActivity) {
        com.zendador.menoma3ay.tapShown(home.window.decorView, R.id.menu_settings)
        // A local function, so each call looks again for the single visible SettingsFragment.
        // singleOrNull gives null while none, or more than one, is visible.
        fun settings() = home.supportFragmentManager.fragments
            .filterIsInstance<com.zendador.menoma3ay.screen.settings.view.SettingsFragment>().singleOrNull { it.isVisible }?.view
        waitOnTheClock { settings() != null }
        // isShown is false when the view or any of its ancestors is hidden, so the crown is
        // checked as a person would see it.
        assertFalse(settings()!!.findViewById<View>(R.id.fragSetting_crownIv)!!.isShown)
        com.zendador.menoma3ay.tapShown(home.window.decorView, R.id.menu_business)
        fun business() = home.supportFragmentManager.fragments
            .filterIsInstance<com.zendador.menoma3ay.screen.business.view.BusinessFragment>().singleOrNull { it.isVisible }?.view
        waitOnTheClock { business() != null }
        assertFalse(business()!!.findViewById<View>(R.id.adsLayout)!!.isShown)
        // No fragment tagged ad_dialog may exist either, so no ad appeared as a dialog.
        assertEquals(null, home.supportFragmentManager.findFragmentByTag("ad_dialog"))
    }

    /** A members-only plan bought from its row on the services screen, paid in the store, makes the user premium, also after a new start. */
    @Test
    fun aPlanBoughtFromTheMembersRowMakesTheUserPremiumAlsoAfterANewStart() {
        // Here the store's answer is tok-2 for premium_year, which the backend confirms.
        offerWithAds("premium_year", "tok-2")
        val services = openOwning(null)
        // The person pays in the store.
        BillingClient.paid = Purchase(listOf("premium_year"), "tok-2", Purchase.PurchaseState.PURCHASED, false)
        tapService(services, 1)
        waitFor { ShadowToast.getTextOfLatestToast() == "Subscribed" }
        // The saved premium flag is awaited separately from the toast before premium is checked on
        // screen.
        waitFor { AppPreferences(services).isPremium }
        assertPremium(home)
        // Premium is checked on the Home already open and again on a Home reached by a new start
        // from the splash.
        assertPremium(start())
    }

    /** A signed-in user who isn't subscribed and taps a members-only service starts its purchase in the store, which answers unpaid. */
    @Test
    fun aSignedInNonSubscriberTappingAMembersOnlyServiceStartsItsPurchase() {
        // The catalog offers premium_year, but BillingClient.paid stays null. This test expects
        // that combination to end in the Billing unavailable toast.
        val offer = ProductDetails.SubscriptionOfferDetails(null, "offer-year", ProductDetails.PricingPhases(emptyList()))
        BillingClient.catalog = listOf(ProductDetails("premium_year", listOf(offer)))
        // tok-none is owned for premium_month, but the backend never verifies it.
        val activity = openOwning("tok-none")
        tapService(activity, 1)
        waitFor { ShadowToast.getTextOfLatestToast() == "Billing unavailable" }
        assertEquals("Billing unavailable", ShadowToast.getTextOfLatestToast())
        assertFalse(AppPreferences(activity).isPremium)
    }

    /** A guest who taps a members-only service is asked to sign in, and nothing is bought. */
    @Test
    fun aGuestTappingAMembersOnlyServiceIsAskedToSignIn() {
        // The only change from the signed-in case is guest = true.
        val activity = openOwning("tok-none", guest = true)
        tapService(activity, 1)
        // The GuestModeDialog tag must be found and visible. A missing fragment gives null, which
        // never equals true.
        waitFor { activity.supportFragmentManager.findFragmentByTag("GuestModeDialog")?.isVisible == true }
        assertEquals(true, activity.supportFragmentManager.findFragmentByTag("GuestModeDialog")?.isVisible)
    }
}
