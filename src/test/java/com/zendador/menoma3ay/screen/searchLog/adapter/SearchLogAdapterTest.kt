/*
 * Checks how SearchLogAdapter fills one row from a ContactDetails that Gson builds from JSON. The
 * name and number show, the letter view shows the name's first letter upper-cased, and the network
 * line stays hidden when the network is empty or null. Rows are created and bound by calling the
 * adapter directly on a throwaway FrameLayout parent. A tap on the delete area must reach the
 * listener given to setItemClickListener with the tapped view's id and the row position.
 */
package com.zendador.menoma3ay.screen.searchLog.adapter

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.google.gson.Gson
import com.zendador.menoma3ay.R
import com.zendador.menoma3ay.screen.contacts.model.ContactDetails
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SearchLogAdapterTest {
    @Test
    fun showsALoggedNumberAndReportsItsDeleteAction() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(R.style.AppTheme)
        val activity = controller.setup().get()
        // Building the model from JSON sets exactly the fields named in the text, here with an
        // empty network.
        val logged = Gson().fromJson(
            """{"name":"mona salem","number":"0501234567","network":"","phoneType":"l"}""", ContactDetails::class.java)
        val adapter = SearchLogAdapter(activity, mutableListOf(logged), R.layout.recycler_search_log)
        var tapped: Pair<Int, Int>? = null
        // Only the clicked view's id and the position are kept; the third listener argument is
        // ignored.
        adapter.setItemClickListener { view, position, _ -> tapped = view.id to position }

        val parent = FrameLayout(activity)
        // The view type is asked of the adapter for position 0, so the holder matches the row
        // being bound.
        val row = adapter.onCreateViewHolder(parent, adapter.getItemViewType(0))
        adapter.onBindViewHolder(row, 0)

        assertEquals("mona salem", row.itemView.findViewById<TextView>(R.id.recycleSLogTvName)!!.text.toString())
        assertEquals("0501234567", row.itemView.findViewById<TextView>(R.id.recycleSLogTvNumber)!!.text.toString())
        // The expected letter is the first letter of the name in upper case: a name starting with
        // m shows M.
        assertEquals("M", row.itemView.findViewById<TextView>(R.id.rowSearch_letterTv)!!.text.toString())
        // An empty network string must still leave the network view gone.
        assertEquals(View.GONE, row.itemView.findViewById<View>(R.id.recycleSLogTvNetwork)!!.visibility)
        row.itemView.findViewById<View>(R.id.rowSearchLnLRightDelete)!!.performClick()
        assertEquals(R.id.rowSearchLnLRightDelete to 0, tapped)
    }

    @Test
    fun aLoggedNumberWithNoNetworkShowsItsRow() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(R.style.AppTheme)
        val activity = controller.setup().get()
        // This is the same row with network null instead of empty; binding must not fail, and the
        // network view stays gone.
        val logged = Gson().fromJson("""{"name":"omar noor","number":"0551112222","network":null,"phoneType":"m"}""", ContactDetails::class.java)
        val adapter = SearchLogAdapter(activity, mutableListOf(logged), R.layout.recycler_search_log)

        val row = adapter.onCreateViewHolder(FrameLayout(activity), adapter.getItemViewType(0))
        adapter.onBindViewHolder(row, 0)

        assertEquals("0551112222", row.itemView.findViewById<TextView>(R.id.recycleSLogTvNumber)!!.text.toString())
        assertEquals(View.GONE, row.itemView.findViewById<View>(R.id.recycleSLogTvNetwork)!!.visibility)
    }
}
