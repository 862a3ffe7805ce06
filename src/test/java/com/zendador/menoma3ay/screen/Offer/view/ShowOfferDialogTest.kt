/*
 * Shows ShowOfferDialog over a themed AppCompatActivity, with a signed-in user "u1" and the app's
 * API pointed at a local fake backend. It then checks two taps on the offer image. After the first
 * tap no activity starts, and the backend ends up with exactly one recorded offer view, for "u1".
 * After the main looper is advanced two seconds, a second tap starts ServiceActivity with
 * showOffer set to 1 and dismisses the dialog.
 */
package com.zendador.menoma3ay.screen.Offer.view

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import backend.MenoM3ayBackend
import com.zendador.menoma3ay.R
import com.zendador.menoma3ay.application.AppController
import com.zendador.menoma3ay.application.config.ApiConfig
import com.zendador.menoma3ay.application.data.local.AppPreferences
import com.zendador.menoma3ay.screen.login.model.LoginResponse
import com.zendador.menoma3ay.screen.services.view.ServiceActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(application = AppController::class)
class ShowOfferDialogTest {
    /**
     * The server starts when the test class is constructed. JUnit 4 builds a new instance for each
     * test method, so each test gets its own backend, which stop() shuts down afterwards.
     */
    private val backend = MenoM3ayBackend().start()

    @After
    fun stop() = backend.stop()

    @Test
    fun offerViewIsReportedAndALaterTapOpensTheServices() {
        ApiConfig.baseUrl = backend.baseUrl
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        // The theme has to be set before setup() runs onCreate, because AppCompat widgets refuse
        // to inflate without an AppCompat theme.
        controller.get().setTheme(R.style.AppTheme)
        val activity = controller.setup().get()
        AppPreferences(activity).saveUser(LoginResponse().apply { userId = "u1"; token = "token-u1" })
        val dialog = ShowOfferDialog()
        // The image points at a file that does not exist, so no real picture is loaded; the test
        // only needs the image view to exist and accept clicks.
        dialog.arguments = Bundle().apply { putString("offer_image", "file:///nonexistent/offer.png") }
        dialog.show(activity.supportFragmentManager, "offer")
        ShadowLooper.idleMainLooper()

        val offer = dialog.requireView().findViewById<View>(R.id.dlgOfferIvOffer)!!
        offer.performClick()
        ShadowLooper.idleMainLooper()
        assertNull(shadowOf(activity).nextStartedActivity)

        // The view is reported over HTTP off the main thread, so the list is polled every 20 ms
        // for up to 30 seconds before it is asserted.
        val deadline = java.time.Instant.now().plusSeconds(30)
        while (backend.offerViews.isEmpty() && java.time.Instant.now().isBefore(deadline)) Thread.sleep(20)
        assertEquals(listOf("u1"), backend.offerViews)

        // This runs the main-looper tasks that fall due within the next two seconds; the second
        // tap relies on them having run.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        offer.performClick()
        ShadowLooper.idleMainLooper()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(ServiceActivity::class.java.name, started.component!!.className)
        // getIntExtra falls back to 0 when the extra is missing, so reading 1 proves the dialog
        // put it there.
        assertEquals(1, started.getIntExtra("showOffer", 0))
        assertFalse(dialog.isAdded)
    }
}
