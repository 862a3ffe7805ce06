/*
 * Runs guest login end to end against a local MenoM3ayBackend. The test sets ANDROID_ID, opens
 * LoginActivity as visible, checks both button labels and clicks the guest button. It then polls
 * AppPreferences until the session is saved, idling the main looper every 20 ms for up to 30 s. It
 * expects a guest session and SlideShowTipsActivity as the next started activity.
 */
package com.zendador.menoma3ay.screen.login

import android.provider.Settings
import android.view.View
import backend.MenoM3ayBackend
import com.zendador.menoma3ay.R
import com.zendador.menoma3ay.application.AppController
import com.zendador.menoma3ay.application.config.ApiConfig
import com.zendador.menoma3ay.application.data.local.AppPreferences
import com.zendador.menoma3ay.screen.intro.view.SlideShowTipsActivity
import com.zendador.menoma3ay.screen.login.view.LoginActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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
class LoginActivityTest {
    private val backend = MenoM3ayBackend().start()

    @After
    fun stop() = backend.stop()

    @Test
    fun guestLoginSavesTheSessionAndOpensTheTips() {
        ApiConfig.baseUrl = backend.baseUrl
        // A device always has an ANDROID_ID; Robolectric's is unset, and the login payload carries it.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "device-1")
        // visible() attaches the activity's window, so its views take part in layout and clicks.
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().visible().get()
        val guest = activity.findViewById<android.widget.TextView>(R.id.actSelectCountry_loginGuestBtn)!!
        assertEquals(activity.getString(R.string.login_as_guest), guest.text.toString())
        // The sign-in button only needs some text; its wording is not fixed here.
        assertTrue(activity.findViewById<android.widget.TextView>(R.id.actSelectCountry_loginBtn)!!.text.isNotEmpty())
        guest.performClick()
        val prefs = AppPreferences(activity)
        val deadline = java.time.Instant.now().plusSeconds(30)
        // The login result arrives asynchronously, so the loop both sleeps and drains main-looper
        // work until isLoggedIn() turns true or the deadline passes. If the deadline passes, the
        // assert after the loop is what reports the timeout.
        while (!prefs.isLoggedIn() && java.time.Instant.now().isBefore(deadline)) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        assertTrue(prefs.isLoggedIn())
        assertTrue(prefs.isGuest())
        // A new install has not seen the tips yet, so they come before Home.
        assertEquals(SlideShowTipsActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
