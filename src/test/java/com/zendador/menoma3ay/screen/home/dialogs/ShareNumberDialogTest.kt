/*
 * Exercises ShareNumberDialog twice. Shown fresh, its pager must hold three hint pages and Cancel
 * must dismiss it. Found again under its tag in the activity that restoredActivity returns, it
 * must still show the select-phone-number title. Both paths read the dialog's view only after the
 * fragment manager has attached it.
 */
package com.zendador.menoma3ay.screen.home.dialogs

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.ViewPager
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
class ShareNumberDialogTest {
    @Test
    fun pagesTheQuickSearchHintsAndCancelCloses() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(R.style.AppTheme)
        val activity = controller.setup().get()
        val dialog = ShareNumberDialog()
        dialog.show(activity.supportFragmentManager, "shareNumber")
        // show() commits its fragment transaction asynchronously, so the looper is idled before
        // requireView() can find a view.
        ShadowLooper.idleMainLooper()

        val view = dialog.requireView()
        assertEquals(3, view.findViewById<ViewPager>(R.id.pager)!!.adapter!!.count)
        view.findViewById<View>(R.id.cancel)!!.performClick()
        ShadowLooper.idleMainLooper()

        assertFalse(dialog.isAdded)
    }

    @Test
    fun theHintsStillShowWhenTheActivityIsRestored() {
        // The dialog is looked up by the same "shareNumber" tag in the returned activity. The cast
        // fails if no ShareNumberDialog was re-created under that tag.
        val restored = restoredActivity { ShareNumberDialog().show(it.supportFragmentManager, "shareNumber") }

        val dialog = restored.supportFragmentManager.findFragmentByTag("shareNumber") as ShareNumberDialog
        val title = dialog.requireView().findViewById<TextView>(R.id.tvTitle)!!
        assertEquals(restored.getString(R.string.select_phone_number), title.text.toString())
    }
}
