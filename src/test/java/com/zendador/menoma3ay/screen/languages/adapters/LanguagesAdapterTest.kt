/*
 * Drives LanguagesAdapter by hand, with no RecyclerView, creating and binding one holder per
 * position for three Language objects parsed by Gson. The expected headers show that row 0 opens
 * the suggested section, row 2 opens the all-languages section and row 1 carries no header. A
 * click on row 2's content layout must reach the ItemClickListener with position 2.
 */
package com.zendador.menoma3ay.screen.languages.adapters

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.google.gson.Gson
import com.zendador.menoma3ay.R
import com.zendador.menoma3ay.screen.languagelist.model.Language
import com.zendador.menoma3ay.utils.ItemClickListener
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LanguagesAdapterTest {
    @Test
    fun rowsShowLanguagesUnderTheirSectionsAndReportTaps() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(R.style.AppTheme)
        val activity = controller.setup().get()
        // Gson fills each Language from JSON, reusing the name as nativeName and the code as
        // flagCode.
        val languages = listOf("ar" to "Arabic", "en" to "English", "fr" to "French").map { (code, name) ->
            Gson().fromJson("""{"code":"$code","name":"$name","nativeName":"$name","flagCode":"$code"}""", Language::class.java)
        }
        // Stays -1 unless the listener fires.
        var tapped = -1
        val adapter = LanguagesAdapter(activity, languages, R.layout.recycler_language)
        adapter.setItemClickListener(ItemClickListener { _, position, _ -> tapped = position })
        val parent = FrameLayout(activity)

        // Each position gets its own holder of view type 0, so all three rows can be checked side
        // by side.
        val holders = (0..2).map { position ->
            adapter.onCreateViewHolder(parent, 0).also { adapter.onBindViewHolder(it, position) }
        }

        fun text(row: Int, id: Int) = holders[row].itemView.findViewById<TextView>(id)!!
        assertEquals("English", text(1, R.id.recyclLanguage_tvlangName).text.toString())
        assertEquals(activity.getString(R.string.suggested_languages), text(0, R.id.recyclLanguage_tvSectionName).text.toString())
        assertEquals(activity.getString(R.string.all_languages), text(2, R.id.recyclLanguage_tvSectionName).text.toString())
        // The second row's section header must be GONE, not merely empty.
        assertEquals(View.GONE, text(1, R.id.recyclLanguage_tvSectionName).visibility)
        holders[2].itemView.findViewById<View>(R.id.content_layout)!!.performClick()
        assertEquals(2, tapped)
    }
}
