/*
 * Robolectric tests of AcceptTermsActivity under AppController, each with its own local backend.
 * The first test ticks the agree box and taps Accept. It then polls until AppPreferences reports a
 * login, and checks that the terms are stored as accepted and that SlideShowTipsActivity is
 * started. The second test serves HTML terms and privacy pages and checks that tapping each link
 * shows that page's text in the HTML container.
 */
package com.zendador.menoma3ay.screen.termsAndPrivacy

import android.Manifest
import android.provider.Settings
import android.view.View
import android.widget.CheckBox
import backend.MenoM3ayBackend
import com.zendador.menoma3ay.R
import com.zendador.menoma3ay.application.AppController
import com.zendador.menoma3ay.application.config.ApiConfig
import com.zendador.menoma3ay.application.data.local.AppPreferences
import com.zendador.menoma3ay.screen.intro.view.SlideShowTipsActivity
import com.zendador.menoma3ay.screen.termsAndPrivacy.view.AcceptTermsActivity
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
class AcceptTermsActivityTest {
    private val backend = MenoM3ayBackend().start()

    @After
    fun stop() = backend.stop()

    @Test
    fun acceptingTheTermsRegistersTheDeviceAndOpensTheTips() {
        val app = RuntimeEnvironment.getApplication()
        // The URL is set before the activity is built, so its requests go to the local backend.
        ApiConfig.baseUrl = backend.baseUrl
        // Gives the emulated device a fixed ANDROID_ID.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device-1")
        // Grants these permissions up front, so permission checks pass without a prompt.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_CONTACTS)
        val activity = Robolectric.buildActivity(AcceptTermsActivity::class.java).setup().get()
        val accept = activity.findViewById<View>(R.id.btnAccept)!!
        // Accept is expected to become enabled once the box is checked.
        activity.findViewById<CheckBox>(R.id.chAgree)!!.isChecked = true
        assertTrue(accept.isEnabled)

        accept.performClick()
        val prefs = AppPreferences(activity)
        // Same polling as a waitFor: it pumps the main looper every 20 ms for up to 30 seconds. On
        // timeout it falls through to the assertions.
        val deadline = java.time.Instant.now().plusSeconds(30)
        while (!prefs.isLoggedIn() && java.time.Instant.now().isBefore(deadline)) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        // The loop waits on isLoggedIn, but the assertion checks isTermsAccepted.
        assertTrue(prefs.isTermsAccepted)
        assertEquals(SlideShowTipsActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun theTermsAndPrivacyOpenFromTheirLinksWithTheServersText() {
        // The pages are HTML, while the expected text is the bare sentence without tags.
        backend.setPage("terms", "<p>Use the app kindly</p>")
        backend.setPage("privacy", "<p>Your numbers stay yours</p>")
        ApiConfig.baseUrl = backend.baseUrl
        val activity = Robolectric.buildActivity(AcceptTermsActivity::class.java).setup().visible().get()
        // Returns null while the container is missing or hidden, so waitFor keeps polling until it
        // is shown with the right text.
        fun shownText() = activity.findViewById<android.widget.TextView>(R.id.actTermsTvContainerHtml)?.takeIf { it.isShown }?.text?.toString()?.trim()

        val terms = activity.findViewById<android.widget.TextView>(R.id.text_terms)!!
        assertTrue(terms.text.isNotEmpty())
        terms.performClick()
        app.callerid.ui.waitFor { shownText() == "Use the app kindly" }
        // The privacy text replaces the terms text in the same container.
        activity.findViewById<View>(R.id.text_privacy)!!.performClick()
        app.callerid.ui.waitFor { shownText() == "Your numbers stay yours" }
    }
}
