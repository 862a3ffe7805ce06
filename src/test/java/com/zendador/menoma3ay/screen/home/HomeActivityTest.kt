package com.zendador.menoma3ay.screen.home

import com.google.android.material.bottomnavigation.BottomNavigationView
import backend.MenoM3ayBackend
import com.zendador.menoma3ay.R
import com.zendador.menoma3ay.application.AppController
import com.zendador.menoma3ay.application.config.ApiConfig
import com.zendador.menoma3ay.application.data.local.AppPreferences
import com.zendador.menoma3ay.screen.login.model.LoginResponse
import com.zendador.menoma3ay.screen.login.view.LoginActivity
import android.view.View
import app.callerid.ui.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
@Config(application = AppController::class)
class HomeActivityTest {
    private val backend = MenoM3ayBackend().start()

    @After
    fun stop() = backend.stop()

    @Test
    fun homeShowsItsTabsAndSyncsTheProfile() {
        backend.addUser("7", "key-7")
        backend.setName("7", "Sara")
        val prefs = AppPreferences(RuntimeEnvironment.getApplication())
        prefs.saveUser(LoginResponse().apply {
            userId = "7"; apiKey = "key-7"; expiryDate = System.currentTimeMillis() + 3_600_000
        })
        prefs.setLoggedIn(true)
        ApiConfig.baseUrl = backend.baseUrl

        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        assertEquals(5, activity.findViewById<BottomNavigationView>(R.id.navigation)!!.menu.size())
        val deadline = java.time.Instant.now().plusSeconds(30)
        while (prefs.loginResponse.name != "Sara" && java.time.Instant.now().isBefore(deadline)) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        assertEquals("Sara", prefs.loginResponse.name)
    }

    @Test
    fun withoutAUsableSessionHomeSendsTheUserToLogin() {
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        assertFalse(AppPreferences(activity).isLoggedIn())
        assertEquals(LoginActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun celebrityTermsOnceAcceptedAreNotShownAgain() {
        backend.addUser("7", "key-7")
        val prefs = AppPreferences(RuntimeEnvironment.getApplication())
        prefs.saveUser(LoginResponse().apply {
            userId = "7"; apiKey = "key-7"; expiryDate = System.currentTimeMillis() + 3_600_000
        })
        prefs.setLoggedIn(true)
        ApiConfig.baseUrl = backend.baseUrl
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().visible().get()
        fun shown(id: Int) = activity.findViewById<View>(id)?.isShown == true

        activity.findViewById<View>(R.id.menu_celebrity)!!.performClick()
        waitFor { shown(R.id.btnAccept) }
        activity.findViewById<View>(R.id.chAgree)!!.performClick()
        activity.findViewById<View>(R.id.btnAccept)!!.performClick()
        waitFor { shown(R.id.fragCelebrity_searchTv) && !shown(R.id.btnAccept) }

        activity.findViewById<View>(R.id.menu_menom3ay)!!.performClick()
        waitFor { !shown(R.id.fragCelebrity_searchTv) }
        activity.findViewById<View>(R.id.menu_celebrity)!!.performClick()
        waitFor { shown(R.id.fragCelebrity_searchTv) }
        assertFalse(shown(R.id.btnAccept))
    }
}
