/*
 * Shows SocialIdDialog for the title "Instagram" and image id 7, types an id and taps add. It
 * expects one broadcast with ACTION_SOCIAL_ID carrying the typed id, the title and the image id in
 * a Bundle extra named "bundle", and expects the dialog to close.
 */
package com.zendador.menoma3ay.screen.celebrity.view

import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import com.zendador.menoma3ay.R
import com.zendador.menoma3ay.application.constants.BroadcastKeys
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class SocialIdDialogTest {
    @Test
    fun addBroadcastsTheTypedIdWithTitleAndImage() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(R.style.AppTheme)
        val activity = controller.setup().get()
        // The title and the image id given here are expected back unchanged in the broadcast.
        val dialog = SocialIdDialog.newInstance("Instagram", 7)
        dialog.show(activity.supportFragmentManager, "social")
        ShadowLooper.idleMainLooper()

        dialog.requireView().findViewById<EditText>(R.id.dlgSocialId_userIdEt)!!.setText("menoma3ay")
        dialog.requireView().findViewById<View>(R.id.dlgSocialId_addBtn)!!.performClick()
        ShadowLooper.idleMainLooper()

        // single() fails unless exactly one broadcast was sent, so a duplicate send would also
        // fail the test.
        val sent = shadowOf(activity.application).broadcastIntents.single()
        assertEquals(BroadcastKeys.ACTION_SOCIAL_ID, sent.action)
        // The values are read from a Bundle stored as the "bundle" extra, not from top-level
        // intent extras.
        val bundle = sent.getBundleExtra("bundle")!!
        assertEquals("menoma3ay", bundle.getString(BroadcastKeys.KEY_SOCIAL_ID))
        assertEquals("Instagram", bundle.getString(BroadcastKeys.KEY_SOCIAL_TITLE))
        assertEquals(7, bundle.getInt(BroadcastKeys.KEY_SOCIAL_IMAGE_ID))
        assertFalse(dialog.isAdded)
    }
}
