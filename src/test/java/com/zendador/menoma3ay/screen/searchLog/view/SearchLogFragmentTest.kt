/*
 * Runs a number search end to end against a local MenoM3ayBackend, then checks that the search log
 * fragment lists it. The backend is started with each test instance and stopped after each test.
 * waitFor pumps the main looper and sleeps in 20 ms steps until a condition holds or thirty
 * seconds pass, so work posted back from backend calls can run. The log is read from a fresh host
 * activity, so the entry must come from what the search left behind, not from the search screen.
 */
package com.zendador.menoma3ay.screen.searchLog.view

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import backend.MenoM3ayBackend
import com.zendador.menoma3ay.R
import com.zendador.menoma3ay.application.AppController
import com.zendador.menoma3ay.application.config.ApiConfig
import com.zendador.menoma3ay.application.data.local.AppPreferences
import com.zendador.menoma3ay.screen.login.model.LoginResponse
import com.zendador.menoma3ay.screen.search.view.SearchActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowNetworkCapabilities

@RunWith(RobolectricTestRunner::class)
@Config(application = AppController::class)
class SearchLogFragmentTest {
    /**
     * JUnit builds a new instance for each test, so each test gets its own backend and its own
     * data.
     */
    private val backend = MenoM3ayBackend().start()

    @After
    fun stop() = backend.stop()

    private fun waitFor(done: () -> Boolean) {
        // At the deadline waitFor just returns; the assertion after it is what reports a timed-out
        // wait.
        val deadline = java.time.Instant.now().plusSeconds(30)
        while (!done() && java.time.Instant.now().isBefore(deadline)) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
    }

    @Test
    fun aNumberSearchIsListedInTheSearchLog() {
        backend.addUser("7", "key-7")
        backend.addContact(MenoM3ayBackend.Contact("c1", "0501234567", "sa", "Ahmed Ali"))
        val app = RuntimeEnvironment.getApplication()
        AppPreferences(app).saveUser(LoginResponse().apply {
            // The expiry is one hour (3,600,000 ms) after now, in the same epoch milliseconds as
            // currentTimeMillis.
            userId = "7"; apiKey = "key-7"; expiryDate = System.currentTimeMillis() + 3_600_000
        })
        // The app is pointed at the local backend before any screen starts, so its first requests
        // already go there.
        ApiConfig.baseUrl = backend.baseUrl
        val cm = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // The active network is given the internet capability, so connectivity checks in the app
        // see a connected device.
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)

        val search = Robolectric.buildActivity(SearchActivity::class.java,
            Intent(app, SearchActivity::class.java).putExtra("name", "0501234567")).setup().get()
        val results = search.findViewById<RecyclerView>(R.id.appRecycle_recycleRv)!!
        // The search must show a result before the log is opened; otherwise the log could be read
        // before the search finished.
        waitFor { results.adapter!!.itemCount > 0 }

        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(R.style.AppTheme)
        val host = controller.setup().get()
        val fragment = SearchLogFragment.newInstance()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val log = fragment.requireView().findViewById<RecyclerView>(R.id.appRecycle_recycleRv)!!
        // Waiting for a nonempty list and then asserting exactly one row shows that the single
        // search was logged once.
        waitFor { log.adapter!!.itemCount > 0 }
        assertEquals(1, log.adapter!!.itemCount)
    }
}
