/*
 * Runs HomeActivity against the fake backend and exercises the business directory tab. The first
 * test points the API at a dead address once the home screen is up, so the directory shows its
 * no-internet panel. It then restores the backend address and taps the panel to load two
 * categories. The second test starts from the splash screen on a small native-graphics screen,
 * with the network marked as having internet. It checks that the country picker draws a flag and
 * that picking Saudi Arabia swaps the Kuwait list for the Saudi one. The texts helper flattens any
 * view tree into its TextView strings for these assertions.
 */
package com.zendador.menoma3ay.screen.business.view

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.callerid.ui.waitFor
import backend.MenoM3ayBackend
import com.zendador.menoma3ay.R
import com.zendador.menoma3ay.application.AppController
import com.zendador.menoma3ay.application.config.ApiConfig
import com.zendador.menoma3ay.application.data.local.AppPreferences
import com.zendador.menoma3ay.screen.home.HomeActivity
import com.zendador.menoma3ay.screen.login.model.LoginResponse
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import com.zendador.menoma3ay.showsInWindow
import com.zendador.menoma3ay.startHomeFromSplash
import com.zendador.menoma3ay.tapShown
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = AppController::class)
class BusinessFragmentTest {
    /**
     * A fresh backend per test instance; stop() shuts it down after each test.
     */
    private val backend = MenoM3ayBackend().start()

    @After
    fun stop() {
        backend.stop()
        // The value served for app_api_url_pro is cleared so the next test starts without one.
        com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance().serve("app_api_url_pro", null)
    }

    /**
     * Walks the tree depth-first in child order and collects every TextView's text. Any other leaf
     * adds nothing, so a panel holding two TextViews yields a two-element list in layout order.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The directory can't reach the server: it says so, and a tap on that panel, once the server answers, lists the categories. */
    @Test
    fun whenTheServerCantBeReachedTappingTheNoInternetPanelLoadsTheDirectory() {
        backend.addUser("7", "key-7")
        backend.addCategory(MenoM3ayBackend.Category("1", "kw", null, "Food", "http://127.0.0.1:1/1.png"))
        backend.addCategory(MenoM3ayBackend.Category("2", "kw", null, "Cars", "http://127.0.0.1:1/2.png"))
        val prefs = AppPreferences(RuntimeEnvironment.getApplication())
        // The API key matches the one given to addUser. The expiry is 3,600,000 ms, one hour
        // ahead, so the session counts as current during the test.
        prefs.saveUser(LoginResponse().apply { userId = "7"; apiKey = "key-7"; expiryDate = System.currentTimeMillis() + 3_600_000 })
        prefs.setLoggedIn(true)
        ApiConfig.baseUrl = backend.baseUrl
        // HomeActivity starts while the base URL still points at the backend.
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().visible().get()

        // The URL is switched only now, so only the directory's own request goes to an address the
        // test expects nothing to answer on.
        ApiConfig.baseUrl = "http://127.0.0.1:1/api/"
        activity.findViewById<View>(R.id.menu_business)!!.performClick()
        // Returns null unless exactly one BusinessFragment is visible; singleOrNull also gives
        // null if two are.
        fun directory() = activity.supportFragmentManager.fragments.filterIsInstance<BusinessFragment>().singleOrNull { it.isVisible }?.view
        // The panel is returned only while it is shown, so waitFor keeps polling until it actually
        // appears.
        fun offline() = directory()?.findViewById<View>(R.id.appRecycle_layNointernet)?.takeIf { it.isShown }
        waitFor { offline() != null }
        assertEquals(listOf(activity.getString(R.string.no_internet), activity.getString(R.string.try_again)), texts(offline()!!))

        // The backend address must be restored before the retry tap, or the reload would fail
        // again.
        ApiConfig.baseUrl = backend.baseUrl
        offline()!!.performClick()
        val grid = directory()!!.findViewById<RecyclerView>(R.id.appRecycle_recycleRv)!!
        // Both categories were added for "kw", so two rows are expected once the reload lands.
        waitFor { grid.adapter!!.itemCount == 2 }
        assertEquals(2, grid.adapter!!.itemCount)
        assertFalse(directory()!!.findViewById<View>(R.id.appRecycle_layNointernet)!!.isShown)
    }

    /** On a small screen the country picker shows the flag of the country listed, and picking another lists that country's directory. */
    @Test
    @Config(qualifiers = "w320dp-h470dp")
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    fun theCountryPickerShowsItsFlagAndPickingAnotherCountryListsItsDirectory() {
        // These steps give the active network the INTERNET capability, so the app's connectivity
        // check treats the device as online.
        val app = RuntimeEnvironment.getApplication()
        val cm = app.getSystemService(android.net.ConnectivityManager::class.java)!!
        val caps = org.robolectric.shadows.ShadowNetworkCapabilities.newInstance()
        org.robolectric.Shadows.shadowOf(caps).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET)
        org.robolectric.Shadows.shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
        // One category per country: the first listing is expected to contain only "Food", the "kw"
        // entry, and picking Saudi Arabia should swap it for "Cars".
        backend.addCategory(MenoM3ayBackend.Category("1", "kw", null, "Food", "http://127.0.0.1:1/1.png"))
        backend.addCategory(MenoM3ayBackend.Category("2", "sa", null, "Cars", "http://127.0.0.1:1/2.png"))
        val activity = startHomeFromSplash(backend)
        tapShown(activity.window.decorView, R.id.menu_business)
        fun shown() = activity.supportFragmentManager.fragments.filterIsInstance<BusinessFragment>().singleOrNull { it.isVisible }
        waitFor { shown() != null }
        val directory = shown()!!
        val picker = directory.requireView().findViewById<android.widget.ImageView>(R.id.fragBusinessIvSelectCountry)!!
        val grid = directory.requireView().findViewById<RecyclerView>(R.id.appRecycle_recycleRv)!!
        // This collects the texts of the grid's attached rows only and drops empty strings, which
        // leaves the category names.
        fun names() = (0 until grid.childCount).flatMap { texts(grid.getChildAt(it)) }.filter { it.isNotEmpty() }
        // The picker counts as loaded only once its drawable is a BitmapDrawable, meaning a flag
        // image has been set, and the grid shows exactly "Food".
        waitFor { picker.drawable is android.graphics.drawable.BitmapDrawable && names() == listOf("Food") }
        assertTrue(showsInWindow(picker))

        tapShown(directory.requireView(), R.id.fragBusinessIvSelectCountry)
        // Looks up the country dialog by its tag in the fragment's child manager, and returns its
        // list only while the dialog is shown.
        fun countries() = directory.childFragmentManager.findFragmentByTag("ChooseGccCountryDialog")?.view?.takeIf { it.isShown }
            ?.findViewById<RecyclerView>(R.id.appRecycle_recycleRv)
        // Picks the single attached row whose text contains the dialing code; it is null if no row
        // matches or more than one does.
        fun row(code: String) = countries()?.let { list -> (0 until list.childCount).map { list.getChildAt(it) } }
            ?.singleOrNull { texts(it).any { t -> t.contains(code) } }
        fun saudi() = row("+966")
        // This waits until the Saudi row exists and its flag image is actually visible in the
        // window.
        waitFor { saudi()?.let { showsInWindow(it.findViewById<View>(R.id.recycleGccIFlagImage)!!) } == true }
        val saudi = saudi()!!
        // Each country's flag has its own colour: Kuwait's and Saudi Arabia's differ plainly.
        fun flagColour(code: String) = (row(code)?.findViewById<android.widget.ImageView>(R.id.recycleGccIFlagImage)?.drawable
            as? android.graphics.drawable.BitmapDrawable)?.bitmap?.let { it.getPixel(it.width / 2, it.height / 2) }
        waitFor { flagColour("+965") != null && flagColour("+966") != null }
        val (kuwait, saudiFlag) = flagColour("+965")!! to flagColour("+966")!!
        // Sums the absolute differences of the red (shift 16), green (8) and blue (0) channels.
        // For example, channel gaps of 100, 30 and 40 sum to 170 and pass, while gaps of 50 each
        // sum to 150 and fail.
        assertTrue(listOf(16, 8, 0).sumOf { Math.abs((kuwait shr it and 0xFF) - (saudiFlag shr it and 0xFF)) } > 150)
        tapShown(saudi, R.id.content_layout)
        // The list changes asynchronously after the pick, so the test polls before asserting.
        waitFor { names() == listOf("Cars") }
        assertEquals(listOf("Cars"), names())
    }
}
