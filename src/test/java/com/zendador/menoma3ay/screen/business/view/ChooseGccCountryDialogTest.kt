/*
 * Shows ChooseGccCountryDialog with a listener that stores the picked Country. It checks that the
 * list holds six entries. It then binds position 1 on a detached holder and clicks its
 * content_layout, and expects Saudi Arabia ("sa", "+966") to be reported and the dialog closed.
 */
package com.zendador.menoma3ay.screen.business.view

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.zendador.menoma3ay.R
import com.zendador.menoma3ay.screen.business.adapter.GccAdapter
import com.zendador.menoma3ay.screen.catalog.model.Country
import com.zendador.menoma3ay.utils.CountrySelectionListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class ChooseGccCountryDialogTest {
    @Test
    fun listsTheSixGulfCountriesAndReportsThePickedOne() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(R.style.AppTheme)
        val activity = controller.setup().get()
        var picked: Country? = null
        // The lambda stores the selection in a local variable so it can be asserted after the
        // click.
        val dialog = ChooseGccCountryDialog(CountrySelectionListener { picked = it })
        dialog.show(activity.supportFragmentManager, "ChooseGccCountryDialog")
        ShadowLooper.idleMainLooper()

        val list = dialog.requireView().findViewById<RecyclerView>(R.id.appRecycle_recycleRv)!!
        val adapter = list.adapter as GccAdapter
        // Six entries are expected, which the test name calls the Gulf countries.
        assertEquals(6, adapter.itemCount)
        val row = adapter.onCreateViewHolder(list, 0)
        // Position 1 is expected to be Saudi Arabia, so the test depends on the order of the list.
        adapter.onBindViewHolder(row, 1)
        row.itemView.findViewById<View>(R.id.content_layout)!!.performClick()
        ShadowLooper.idleMainLooper()

        assertEquals("sa", picked!!.iso)
        assertEquals("+966", picked!!.code)
        // The dialog dismisses itself after reporting a pick.
        assertFalse(dialog.isAdded)
    }
}
