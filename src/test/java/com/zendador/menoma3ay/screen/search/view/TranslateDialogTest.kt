/*
 * Shows TranslateDialog in a bare themed activity and drives its language list by hand. It checks
 * that three rows are listed, binds and taps the third row, and expects two results: the callback
 * passed to newInstance receives the item whose code is fr, and the dialog is no longer added.
 */
package com.zendador.menoma3ay.screen.search.view

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.zendador.menoma3ay.R
import com.zendador.menoma3ay.screen.contacts.model.items.LanguageItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class TranslateDialogTest {
    @Test
    fun listsTheLanguagesAndReportsThePickedOne() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        // The theme goes on before setup creates the activity, because an AppCompatActivity needs
        // an AppCompat theme when it is created.
        controller.get().setTheme(R.style.AppTheme)
        val activity = controller.setup().get()
        var picked: LanguageItem? = null
        val dialog = TranslateDialog.newInstance { picked = it }
        dialog.show(activity.supportFragmentManager, "translate")
        // Draining the main looper runs the pending show transaction, so the dialog has a view to
        // search.
        ShadowLooper.idleMainLooper()

        val list = dialog.requireView().findViewById<RecyclerView>(R.id.dlgTranslate_languageRv)!!
        val adapter = list.adapter!!
        assertEquals(3, adapter.itemCount)
        // A holder is created and bound to position 2 directly, so the click reaches the third row
        // without the list being laid out.
        val row = adapter.createViewHolder(list, 0)
        adapter.bindViewHolder(row, 2)
        row.itemView.performClick()
        ShadowLooper.idleMainLooper()

        assertEquals("fr", picked!!.code)
        assertFalse(dialog.isAdded)
    }
}
