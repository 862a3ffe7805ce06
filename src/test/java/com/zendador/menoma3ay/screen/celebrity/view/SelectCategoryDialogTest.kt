/*
 * Shows SelectCategoryDialog with two categories parsed from JSON. It binds two detached rows and
 * clicks them. It checks that the badge counts selected categories as clicks toggle them: two
 * after selecting both, and one after deselecting the first, with the badge still visible.
 */
package com.zendador.menoma3ay.screen.celebrity.view

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zendador.menoma3ay.R
import com.zendador.menoma3ay.screen.celebrity.model.Category
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class SelectCategoryDialogTest {
    @Test
    fun countsThePickedCategories() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(R.style.AppTheme)
        val activity = controller.setup().get()
        val categories: ArrayList<Category> = Gson().fromJson(
            """[{"id":"1","name":"Music"},{"id":"2","name":"Sport"}]""",
            object : TypeToken<ArrayList<Category>>() {}.type
        )
        val dialog = SelectCategoryDialog.newInstance(categories)
        dialog.show(activity.supportFragmentManager, "categories")
        ShadowLooper.idleMainLooper()

        val view = dialog.requireView()
        val list = view.findViewById<RecyclerView>(R.id.dlgSelectCategory_catListRv)!!
        val adapter = list.adapter!!
        // Each row gets its own holder, bound to positions 0 and 1, so the two clicks select
        // different categories.
        val first = adapter.createViewHolder(list, 0).also { adapter.bindViewHolder(it, 0) }
        val second = adapter.createViewHolder(list, 0).also { adapter.bindViewHolder(it, 1) }
        // Each click toggles that category, so after these two taps both are selected.
        first.itemView.performClick()
        second.itemView.performClick()
        val badge = view.findViewById<TextView>(R.id.dlgSelectCategory_countSelectedIv)!!
        assertEquals("2", badge.text.toString())
        // A second click on the first row deselects it, and the count drops from 2 to 1.
        first.itemView.performClick()
        assertEquals("1", badge.text.toString())
        // At a count of 1 the badge must still be visible.
        assertEquals(View.VISIBLE, badge.visibility)
    }
}
