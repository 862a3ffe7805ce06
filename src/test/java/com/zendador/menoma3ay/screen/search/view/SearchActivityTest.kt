/*
 * Opens SearchActivity for a name search against a local MenoM3ayBackend seeded with a user, an
 * API key and contacts. It also saves a login for that user and gives the network internet access.
 * Each test then polls with its own waitFor for either the result count or the limit dialog. The
 * contacts in openNameSearch give two matches for "Ahmed". The paging test adds ten more, so the
 * list first fills to ten and reaches twelve only after a scroll to the end.
 */
package com.zendador.menoma3ay.screen.search.view

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.recyclerview.widget.RecyclerView
import backend.MenoM3ayBackend
import com.zendador.menoma3ay.R
import com.zendador.menoma3ay.application.AppController
import com.zendador.menoma3ay.application.config.ApiConfig
import com.zendador.menoma3ay.application.data.local.AppPreferences
import com.zendador.menoma3ay.screen.login.model.LoginResponse
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
@Config(application = AppController::class)
class SearchActivityTest {
    private val backend = MenoM3ayBackend().start()

    @After
    fun stop() = backend.stop()

    /**
     * The saved user matches backend.addUser("7", "key-7"), and expiryDate is set 3,600,000 ms
     * (one hour) past now.
     */
    private fun openNameSearch(name: String): SearchActivity {
        backend.addUser("7", "key-7")
        backend.addContact(MenoM3ayBackend.Contact("c1", "0501234567", "sa", "Ahmed Ali"))
        backend.addContact(MenoM3ayBackend.Contact("c2", "0509876543", "sa", "Ahmed Saleh"))
        backend.addContact(MenoM3ayBackend.Contact("c3", "0551112222", "sa", "Omar Noor"))
        AppPreferences(RuntimeEnvironment.getApplication()).saveUser(LoginResponse().apply {
            userId = "7"; apiKey = "key-7"; expiryDate = System.currentTimeMillis() + 3_600_000
        })
        ApiConfig.baseUrl = backend.baseUrl
        // Gives the active network the INTERNET capability, so any code that reads its
        // capabilities finds a connection.
        val cm = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
        val intent = Intent(RuntimeEnvironment.getApplication(), SearchActivity::class.java).putExtra("name", name)
        return Robolectric.buildActivity(SearchActivity::class.java, intent).setup().get()
    }

    /**
     * Polls done() for at most 30 s, running main-looper work and sleeping 20 ms between checks.
     * It returns quietly on timeout, so the assert that follows is what fails.
     */
    private fun waitFor(done: () -> Boolean) {
        val deadline = java.time.Instant.now().plusSeconds(30)
        while (!done() && java.time.Instant.now().isBefore(deadline)) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
    }

    @Test
    fun nameSearchListsTheMatchingContacts() {
        val activity = openNameSearch("Ahmed")
        val results = activity.findViewById<RecyclerView>(R.id.appRecycle_recycleRv)!!
        waitFor { results.adapter!!.itemCount > 0 }
        assertEquals(2, results.adapter!!.itemCount)
    }

    @Test
    fun pastTheSearchLimitTheLimitDialogOffersTheService() {
        // With a search limit of 0 and one service on offer, the test expects a fragment tagged
        // SearchLimitDialog to appear.
        backend.searchLimit = 0
        backend.addService("1", "premium_month", "1 month", "شهر", "10")
        val activity = openNameSearch("Ahmed")
        waitFor { activity.supportFragmentManager.findFragmentByTag("SearchLimitDialog") != null }
        assertNotNull(activity.supportFragmentManager.findFragmentByTag("SearchLimitDialog"))
    }

    @Test
    fun scrollingToTheEndShowsTheLastPagesContacts() {
        (1..10).forEach { backend.addContact(MenoM3ayBackend.Contact("p$it", "05600000${10 + it}", "sa", "Ahmed Page $it")) }
        val activity = openNameSearch("Ahmed")
        val results = activity.findViewById<RecyclerView>(R.id.appRecycle_recycleRv)!!
        // Ten is the count the list first shows of the twelve matches.
        waitFor { results.adapter!!.itemCount == 10 }
        // Advances the main looper's clock by 100 ms, running whatever falls due in that time,
        // before the scroll.
        ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS)

        // A 100,000 px scroll reaches the end of the list, after which the count must grow to
        // twelve.
        results.scrollBy(0, 100_000)
        waitFor { results.adapter!!.itemCount == 12 }

        assertEquals(12, results.adapter!!.itemCount)
    }
}
