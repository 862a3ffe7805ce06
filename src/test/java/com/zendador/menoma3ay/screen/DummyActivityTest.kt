/*
 * Robolectric tests cover the process-text entry point, in which DummyActivity opens with
 * ACTION_PROCESS_TEXT carrying a selected number. select builds that intent and returns the start
 * DummyActivity recorded. homeSearching puts network, language groups, a signed-in user and the
 * backend URL in place, feeds that start into HomeActivity and returns Home's single
 * SearchFragment. The preferences are saved before each launch.
 */
package com.zendador.menoma3ay.screen

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import app.callerid.ui.waitFor
import backend.MenoM3ayBackend
import com.zendador.menoma3ay.R
import com.zendador.menoma3ay.application.AppController
import com.zendador.menoma3ay.application.config.ApiConfig
import com.zendador.menoma3ay.application.data.local.AppPreferences
import com.zendador.menoma3ay.screen.home.HomeActivity
import com.zendador.menoma3ay.screen.intro.view.SlideShowTipsActivity
import com.zendador.menoma3ay.screen.languagelist.model.LanguageGroups
import com.zendador.menoma3ay.screen.login.model.LoginResponse
import com.zendador.menoma3ay.screen.search.view.SearchFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities

@RunWith(RobolectricTestRunner::class)
@Config(application = AppController::class)
class DummyActivityTest {
    private val backend = MenoM3ayBackend().start()

    @After
    fun stop() = backend.stop()

    private fun select(number: String): Intent {
        // EXTRA_PROCESS_TEXT holds the selected text for ACTION_PROCESS_TEXT, and the type is
        // text/plain.
        val intent = Intent(Intent.ACTION_PROCESS_TEXT).setType("text/plain").putExtra(Intent.EXTRA_PROCESS_TEXT, number)
        val activity = Robolectric.buildActivity(DummyActivity::class.java, intent).setup().get()
        // This is null if DummyActivity started nothing, and callers then fail on component!!.
        return shadowOf(activity).nextStartedActivity
    }

    @Test
    fun selectedNumberOpensHomeSearchWithItsNumber() {
        val preferences = AppPreferences(RuntimeEnvironment.getApplication())
        // Empty language groups are saved and the intro is switched off before the launch, and
        // with this the selection is expected to go straight to Home.
        preferences.saveLanguageGroups(LanguageGroups())
        preferences.setShowIntro(false)
        val next = select("+966501234567")
        assertEquals(HomeActivity::class.java.name, next.component!!.className)
        // The number reaches Home unchanged, plus sign and all.
        assertEquals("+966501234567", next.getStringExtra(HomeActivity.TEXT_PROCESS_EXTRA))
    }

    /** A signed-in user with tips done selects [number] in another app; Home opens on its search. */
    private fun homeSearching(number: String): SearchFragment {
        val app = RuntimeEnvironment.getApplication()
        val cm = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        // Internet is marked available on the active network so the search has a connection.
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
        backend.addUser("7", "key-7")
        val preferences = AppPreferences(app)
        preferences.saveLanguageGroups(LanguageGroups())
        preferences.setShowIntro(false)
        preferences.saveUser(LoginResponse().apply { userId = "7"; apiKey = "key-7"; expiryDate = System.currentTimeMillis() + 3_600_000 })
        preferences.setLoggedIn(true)
        ApiConfig.baseUrl = backend.baseUrl
        // Home is built from the very intent DummyActivity started, so it receives the number as
        // DummyActivity passed it.
        val home = Robolectric.buildActivity(HomeActivity::class.java, select(number)).setup().visible().get()
        // single() fails unless Home holds exactly one SearchFragment.
        return home.supportFragmentManager.fragments.filterIsInstance<SearchFragment>().single()
    }

    @Test
    fun aSelectedForeignNumberIsSearchedInItsOwnCountry() {
        // The same national digits are seeded under eg and sa, so only the country taken from the
        // +20 prefix decides which contact matches.
        backend.addContact(MenoM3ayBackend.Contact("c1", "01001234567", "eg", "Omar Cairo"))
        backend.addContact(MenoM3ayBackend.Contact("c2", "01001234567", "sa", "Saad Riyadh"))
        val search = homeSearching("+20 100 123 4567")
        val results = search.requireView().findViewById<RecyclerView>(R.id.appRecycle_recycleRv)!!
        // Names are read from laid-out child views, so the wait covers both the adapter count and
        // the children.
        waitFor { results.adapter!!.itemCount > 0 && results.childCount > 0 }
        // mapNotNull skips any child row that has no name view.
        val names = (0 until results.childCount).mapNotNull { results.getChildAt(it).findViewById<TextView>(R.id.rowSearch_nameTv)?.text?.toString() }
        assertEquals(listOf("Omar Cairo"), names)
    }

    @Test
    fun pastTheSearchLimitWithNoServiceOnOfferTheLimitDialogStillShows() {
        // A limit of 0 makes the first search go over it, and no service offer is seeded, yet the
        // SearchLimitDialog is still expected.
        backend.searchLimit = 0
        val search = homeSearching("+966501234567")
        waitFor { search.childFragmentManager.findFragmentByTag("SearchLimitDialog") != null }
    }

    @Test
    fun afterLaterOnThePermissionsASelectedNumberOpensHomeNotTheTips() {
        val preferences = AppPreferences(RuntimeEnvironment.getApplication())
        preferences.saveLanguageGroups(LanguageGroups())
        preferences.setLoggedIn(true)
        val tips = Robolectric.buildActivity(SlideShowTipsActivity::class.java).setup().visible().get()
        // Skip opens PermissionsDialog, whose cancel button is labelled update_later.
        tips.findViewById<View>(R.id.actSlideShow_TvSkip)!!.performClick()
        waitFor { tips.supportFragmentManager.findFragmentByTag("PermissionsDialog") != null }
        val dialog = tips.supportFragmentManager.findFragmentByTag("PermissionsDialog") as DialogFragment
        val later = dialog.requireView().findViewById<TextView>(R.id.cancel)!!
        assertEquals(tips.getString(R.string.update_later), later.text.toString())
        later.performClick()
        assertEquals(HomeActivity::class.java.name, shadowOf(tips).nextStartedActivity.component!!.className)

        // setShowIntro(false) is never called in this test, so Home here shows that choosing later
        // on the permissions is enough to skip the tips on a later selection.
        assertEquals(HomeActivity::class.java.name, select("+966501234567").component!!.className)
    }
}
