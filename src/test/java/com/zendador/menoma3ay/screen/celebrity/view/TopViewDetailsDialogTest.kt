/*
 * Parses a celebrity from JSON that has only Twitter links, then shows TopViewDetailsDialog for
 * it. It checks the name, expects the Facebook row to be GONE because there are no Facebook links,
 * and expects a tap on the Twitter row to open the first Twitter URL with ACTION_VIEW.
 */
package com.zendador.menoma3ay.screen.celebrity.view

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.google.gson.Gson
import com.zendador.menoma3ay.R
import com.zendador.menoma3ay.screen.celebrity.model.CelebrityItem
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class TopViewDetailsDialogTest {
    @Test
    fun showsTheCelebrityAndOpensItsFirstLink() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(R.style.AppTheme)
        val activity = controller.setup().get()
        // The JSON has one twitterLinks entry and no facebook entry, which gives one visible
        // Twitter row and a hidden Facebook row.
        val celebrity = Gson().fromJson(
            """{"name":"Sara","details":"Singer","twitterLinks":[{"title":"@sara","url":"https://twitter.example/sara"}]}""",
            CelebrityItem::class.java
        )
        val dialog = TopViewDetailsDialog.newInstance(celebrity)
        dialog.show(activity.supportFragmentManager, "details")
        ShadowLooper.idleMainLooper()

        val view = dialog.requireView()
        assertEquals("Sara", view.findViewById<TextView>(R.id.dlgTopViewDetails_nameTv)!!.text.toString())
        assertEquals(View.GONE, view.findViewById<View>(R.id.dlgTopViewDetails_facebookTv)!!.visibility)
        // Tapping the Twitter row is expected to open the url of its first link, not the title.
        view.findViewById<View>(R.id.dlgTopViewDetails_twitterTv)!!.performClick()
        ShadowLooper.idleMainLooper()

        // Robolectric records the intent instead of starting it, so its action and data can be
        // asserted.
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://twitter.example/sara", opened.dataString)
    }
}
