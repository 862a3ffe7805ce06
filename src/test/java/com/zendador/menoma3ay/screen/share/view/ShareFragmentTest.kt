/*
 * Robolectric test that starts a local MenoM3ayBackend and signs user 7 in through AppPreferences.
 * It points ApiConfig.baseUrl at that backend, attaches ShareFragment to a plain AppCompatActivity
 * and follows the flow from the shown balance through the redeem dialog to the lowered balance.
 * Replies arrive asynchronously, so every check on the screen is preceded by waitFor. The backend
 * is stopped after each test.
 */
package com.zendador.menoma3ay.screen.share.view

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import backend.MenoM3ayBackend
import com.zendador.menoma3ay.R
import com.zendador.menoma3ay.application.config.ApiConfig
import com.zendador.menoma3ay.application.data.local.AppPreferences
import com.zendador.menoma3ay.screen.login.model.LoginResponse
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class ShareFragmentTest {
    private val backend = MenoM3ayBackend().start()

    @After
    fun stop() = backend.stop()

    /**
     * Gives up silently after 30 seconds, so a timeout is reported by the assertion that follows.
     * idleMainLooper runs the callbacks posted to the main thread, and the sleep leaves time for
     * background work.
     */
    private fun waitFor(done: () -> Boolean) {
        val deadline = java.time.Instant.now().plusSeconds(30)
        while (!done() && java.time.Instant.now().isBefore(deadline)) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
    }

    @Test
    fun showsThePointsAndRedeemsThemAfterConfirming() {
        backend.addUser("7", "key-7")
        backend.setPoints("7", 25)
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        // The theme is set before setup() creates the activity, so views inflated later resolve
        // the AppTheme attributes.
        controller.get().setTheme(R.style.AppTheme)
        val activity = controller.setup().get()
        // The session is saved before the fragment is added, with an expiry one hour (3_600_000
        // ms) after now.
        AppPreferences(activity).saveUser(LoginResponse().apply {
            userId = "7"; apiKey = "key-7"; expiryDate = System.currentTimeMillis() + 3_600_000
        })
        // This is set before the fragment is added, so the balance it loads comes from the backend
        // that holds 25 points.
        ApiConfig.baseUrl = backend.baseUrl

        val fragment = ShareFragment.newInstance()
        // commitNow attaches the fragment synchronously, so requireView() on the next line already
        // has a view.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val points = fragment.requireView().findViewById<TextView>(R.id.fragShareTvPoints)!!
        waitFor { points.text.toString() == "25" }
        assertEquals("25", points.text.toString())

        // With 25 points the dialog offers 10, and confirming should leave 25 − 10 = 15.
        fragment.requireView().findViewById<View>(R.id.fragShareCpbRedeemNew)!!.performClick()
        waitFor { ShadowDialog.getLatestDialog() != null }
        val dialog = ShadowDialog.getLatestDialog()!!
        assertEquals("Redeem 10 points?", dialog.findViewById<TextView>(R.id.dlgRedeemTvMessage)!!.text.toString())
        // Each button is the card that holds its word.
        assertEquals("Cancel", dialog.findViewById<TextView>(R.id.dlgRedeemTvcancel)!!.text.toString())
        // The click target is the card, and the label must be its direct child.
        assertEquals(dialog.findViewById<View>(R.id.dlgRedeemcardCancel), dialog.findViewById<View>(R.id.dlgRedeemTvcancel)!!.parent)
        assertEquals("Yes", dialog.findViewById<TextView>(R.id.dlgRedeemTvYes)!!.text.toString())
        assertEquals(dialog.findViewById<View>(R.id.dlgRedeemcardYes), dialog.findViewById<View>(R.id.dlgRedeemTvYes)!!.parent)
        // The card is clicked, not the label inside it.
        dialog.findViewById<View>(R.id.dlgRedeemcardYes)!!.performClick()
        waitFor { points.text.toString() == "15" }
        assertEquals("15", points.text.toString())
    }
}
