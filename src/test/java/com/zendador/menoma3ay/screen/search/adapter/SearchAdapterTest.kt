/*
 * Binds SearchAdapter rows by hand for two ContactDetails parsed by Gson, reusing one holder for
 * both to check that a bind clears what the previous contact left. The first contact has three
 * names, and its row shows the name, the network and the other names. Its marquee frame and
 * contact icon are visible, and a tap on the row reports position 0. Rebinding to a single-name
 * contact must hide the other-names text or one of its ancestors.
 */
package com.zendador.menoma3ay.screen.search.adapter

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.google.gson.Gson
import com.zendador.menoma3ay.R
import com.zendador.menoma3ay.screen.contacts.model.ContactDetails
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SearchAdapterTest {
    @Test
    fun showsAResultWithItsOtherNamesAndReportsTheTap() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(R.style.AppTheme)
        val activity = controller.setup().get()
        val result = Gson().fromJson(
            """{"name":"Ali","number":"0551112222","network":"STC","phoneType":"c","names":["Ali","Abu Omar","Ali Hassan"]}""",
            ContactDetails::class.java)
        val single = Gson().fromJson("""{"name":"Sara","number":"0553334444","network":"","names":["Sara"]}""", ContactDetails::class.java)
        val adapter = SearchAdapter(activity, arrayListOf(result, single), 0)
        var tapped = -1
        adapter.setItemClickListener { _, position, _ -> tapped = position }

        // The view type comes from getItemViewType(0), so the holder matches whatever type the
        // first result uses.
        val row = adapter.createViewHolder(FrameLayout(activity), adapter.getItemViewType(0))
        adapter.bindViewHolder(row, 0)

        val view = row.itemView
        assertEquals("Ali", view.findViewById<TextView>(R.id.rowSearch_nameTv)!!.text.toString())
        assertEquals("STC", view.findViewById<TextView>(R.id.rowSearch_wifiTv)!!.text.toString())
        // Expected text for the names [Ali, Abu Omar, Ali Hassan]: the row's own name, Ali, is
        // left out, and the others appear last first, joined by " | ".
        assertEquals("Ali Hassan | Abu Omar", view.findViewById<TextView>(R.id.tvMoreNames)!!.text.toString())
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.framMarquee)!!.visibility)
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.ivContact)!!.visibility)
        // The click goes to the row's root view, not to a child.
        view.performClick()
        assertEquals(0, tapped)

        // The row recycled for a contact of one name hides the other contact's names with their frame.
        adapter.bindViewHolder(row, 1)
        assertEquals("Sara", view.findViewById<TextView>(R.id.rowSearch_nameTv)!!.text.toString())
        // Walks from the view up through its parents to the row root, which ends the sequence. The
        // result is true only if every view on that path is VISIBLE, so a hidden frame around the
        // names counts as not shown.
        fun shownInRow(id: Int) = generateSequence(view.findViewById<View>(id)) { if (it === view) null else it.parent as View }
            .all { it.visibility == View.VISIBLE }
        assertFalse(shownInRow(R.id.tvMoreNames))
    }
}
