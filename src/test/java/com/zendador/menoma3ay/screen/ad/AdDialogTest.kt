/*
 * Shows AdDialog with an image and a link, taps the image, and checks two things. The activity
 * must record an ACTION_VIEW intent whose data is exactly that link, and the dialog must be gone.
 */
package com.zendador.menoma3ay.screen.ad

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.zendador.menoma3ay.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class AdDialogTest {
    @Test
    fun tapOnAdOpensItsLinkAndCloses() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(R.style.AppTheme)
        val activity = controller.setup().get()
        val dialog = AdDialog.newInstance()
        dialog.arguments = Bundle().apply {
            // "ad_image" is the picture, which is deliberately missing on disk; "url_image" is the
            // address the tap is expected to open.
            putString("ad_image", "file:///nonexistent/ad.png")
            putString("url_image", "https://ads.example/offer")
        }
        dialog.show(activity.supportFragmentManager, "ad_dialog")
        ShadowLooper.idleMainLooper()

        dialog.requireView().findViewById<View>(R.id.ivAdImage)!!.performClick()
        ShadowLooper.idleMainLooper()

        // Robolectric records started intents instead of launching them, and nextStartedActivity
        // hands back the most recent one.
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertEquals(Uri.parse("https://ads.example/offer"), started.data)
        // isAdded being false shows the tap also dismissed the dialog.
        assertFalse(dialog.isAdded)
    }
}
