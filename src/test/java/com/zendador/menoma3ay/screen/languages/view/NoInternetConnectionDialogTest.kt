/*
 * Shows NoInternetConnectionDialog with a counting retry listener and checks that the Try again
 * label sits directly inside the dlgLoginCardLogin card. One click on that card must bring the
 * count to one. Clicking the dlgLoginCardCancel card must then leave the host activity finishing.
 */
package com.zendador.menoma3ay.screen.languages.view

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.zendador.menoma3ay.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class NoInternetConnectionDialogTest {
    @Test
    fun retryTellsTheListenerAndCancelClosesTheTask() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(R.style.AppTheme)
        val activity = controller.setup().get()
        var retries = 0
        val dialog = NoInternetConnectionDialog()
        dialog.setRetryListener { retries++ }
        dialog.show(activity.supportFragmentManager, "network")
        ShadowLooper.idleMainLooper()

        // Each card holds its word.
        val tryAgain = dialog.requireView().findViewById<android.widget.TextView>(R.id.tvTryAgain)!!
        assertEquals("Try again", tryAgain.text.toString())
        // This is an identity check on the direct parent, so wrapping the label in another layer
        // inside the card fails it.
        assertTrue(tryAgain.parent === dialog.requireView().findViewById<View>(R.id.dlgLoginCardLogin))
        dialog.requireView().findViewById<View>(R.id.dlgLoginCardLogin)!!.performClick()
        assertEquals(1, retries)

        // The looper is idled between the clicks so any work the retry posted runs first.
        ShadowLooper.idleMainLooper()
        dialog.requireView().findViewById<View>(R.id.dlgLoginCardCancel)!!.performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(activity.isFinishing)
    }
}
