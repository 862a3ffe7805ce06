/*
 * Inflates activity_home into a plain themed activity and checks its ExtendedBottomNavigationView.
 * The test checks that the bar has five menu items and five item views, and that the first item's
 * label is the "search" string.
 */
package com.zendador.menoma3ay.utils.views

import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.internal.BaselineLayout
import com.zendador.menoma3ay.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ExtendedBottomNavigationViewTest {
    @Test
    fun homeBarShowsItsFiveTabs() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(R.style.AppTheme)
        val activity = controller.setup().get()
        // Only the layout is used here, so no HomeActivity code runs.
        activity.setContentView(R.layout.activity_home)

        val bar = activity.findViewById<ExtendedBottomNavigationView>(R.id.navigation)!!
        assertEquals(5, bar.menu.size())
        // Child 0 of the bar is taken as the container of the item views.
        val items = bar.getChildAt(0) as ViewGroup
        assertEquals(5, items.childCount)
        // In the first item, child 1 is the BaselineLayout whose first child is the label text.
        val labels = (items.getChildAt(0) as ViewGroup).getChildAt(1) as BaselineLayout
        assertEquals(activity.getString(R.string.search), (labels.getChildAt(0) as TextView).text.toString())
    }
}
