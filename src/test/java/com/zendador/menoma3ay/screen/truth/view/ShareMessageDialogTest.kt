/*
 * Robolectric tests of ShareMessageDialog shown on a plain AppCompatActivity. Delete calls the
 * dialog's callback once and dismisses it. Share writes a PNG into the cache and starts a chooser
 * whose send intent carries a readable content URI. A dialog recreated with its activity still
 * shows its message.
 */
package com.zendador.menoma3ay.screen.truth.view

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import org.robolectric.Shadows.shadowOf
import androidx.appcompat.app.AppCompatActivity
import com.zendador.menoma3ay.R
import com.zendador.menoma3ay.restoredActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class ShareMessageDialogTest {
    @Test
    fun deleteAsksTheListenerAndCloses() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(R.style.AppTheme)
        val activity = controller.setup().get()
        var deletes = 0
        // The callback counts calls, so the test can tell that a single click produced exactly one
        // delete.
        val dialog = ShareMessageDialog("hello") { deletes++ }
        dialog.show(activity.supportFragmentManager, "share")
        // Runs the pending show transaction, so requireView() works afterwards.
        ShadowLooper.idleMainLooper()

        dialog.requireView().findViewById<View>(R.id.dlgShareMessageCardDelete)!!.performClick()
        ShadowLooper.idleMainLooper()

        assertEquals(1, deletes)
        // isAdded turns false once the dialog is dismissed.
        assertFalse(dialog.isAdded)
    }

    @Test
    fun shareSendsTheMessageAsAPictureOtherAppsMayRead() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(R.style.AppTheme)
        val activity = controller.setup().get()
        val dialog = ShareMessageDialog("hello") { }
        dialog.show(activity.supportFragmentManager, "share")
        ShadowLooper.idleMainLooper()

        dialog.requireView().findViewById<View>(R.id.dlgShareMessageCardShare)!!.performClick()
        ShadowLooper.idleMainLooper()

        // The chooser wraps the actual send intent in EXTRA_INTENT.
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        val picture = send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        // The URI's authority is the app's package name.
        assertEquals("com.zendador.menoma3ay", picture.authority)
        // Masking keeps only the read-grant bit, which must be set.
        assertEquals(Intent.FLAG_GRANT_READ_URI_PERMISSION, send.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION)
        // The picture must exist as a non-empty file at cacheDir/images/image.png.
        assert(java.io.File(activity.cacheDir, "images/image.png").length() > 0)
    }

    @Test
    fun messageIsStillShownWhenTheActivityIsRestored() {
        // The block shows the dialog. The dialog is then found by its tag in the activity that
        // restoredActivity returns.
        val restored = restoredActivity { ShareMessageDialog("hello") { }.show(it.supportFragmentManager, "share") }

        val dialog = restored.supportFragmentManager.findFragmentByTag("share") as ShareMessageDialog
        // The message is shown in quotes, so "hello" becomes "\"hello\"".
        assertEquals("\"hello\"", dialog.requireView().findViewById<TextView>(R.id.dlgShareMessageTvMessage)!!.text.toString())
    }
}
