/*
 * Drives GccAdapter by hand, without a RecyclerView. It creates one holder, binds the single
 * Kuwait entry, and checks the two labels. It then clicks the row's content_layout and checks that
 * the registered ItemClickListener receives position 0.
 */
package com.zendador.menoma3ay.screen.business.adapter

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.zendador.menoma3ay.R
import com.zendador.menoma3ay.screen.catalog.model.Country
import com.zendador.menoma3ay.utils.ItemClickListener
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GccAdapterTest {
    @Test
    fun rowShowsCountryWithCallingCodeAndReportsTap() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(R.style.AppTheme)
        val activity = controller.setup().get()
        // Starting at -1 makes a reported position of 0 distinguishable from "never called".
        var tapped = -1
        val adapter = GccAdapter(activity, listOf(Country("Kuwait", "+965", "kw.png", "kw")), R.layout.row_gcc_country)
        adapter.setItemClickListener(ItemClickListener { _, position, _ -> tapped = position })

        // A plain FrameLayout is enough as the inflation parent; view type 0 is passed because the
        // adapter is given no other.
        val holder = adapter.onCreateViewHolder(FrameLayout(activity), 0)
        adapter.onBindViewHolder(holder, 0)

        assertEquals("Kuwait", holder.itemView.findViewById<TextView>(R.id.recycleGccTvCountryName)!!.text.toString())
        // The second label joins the name and the code with the code in parentheses: "Kuwait" and
        // "+965" become "Kuwait(+965)".
        assertEquals("Kuwait(+965)", holder.itemView.findViewById<TextView>(R.id.recycleGccTvCountryCode)!!.text.toString())
        // The click goes to content_layout inside the row rather than to itemView, because that is
        // the view the assertion expects to report the tap.
        holder.itemView.findViewById<View>(R.id.content_layout)!!.performClick()
        assertEquals(0, tapped)
    }
}
