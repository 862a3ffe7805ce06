/*
 * Shows ChooseSearchCountryDialog against a local MenoM3ayBackend holding one group of two
 * countries. It waits up to 30 s for the groups list to fill, idling the main looper every 20 ms.
 * It checks that the list and CountriesStorage each hold one entry, then binds the outer group row
 * by hand and, from its nested countries_list, the second country row. Clicking that row's
 * container must hand the listener a CountrySelection for AE and dismiss the dialog.
 */
package com.zendador.menoma3ay.screen.search.view

import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import backend.MenoM3ayBackend
import com.zendador.menoma3ay.R
import com.zendador.menoma3ay.application.config.ApiConfig
import com.zendador.menoma3ay.application.data.local.CountriesStorage
import com.zendador.menoma3ay.utils.CountryPicker
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class ChooseSearchCountryDialogTest {
    private val backend = MenoM3ayBackend().start()

    @After
    fun stop() = backend.stop()

    @Test
    fun onAFreshInstallLoadsTheCountryGroupsOnceAndReportsThePickedCountry() {
        backend.addCountryGroup("Gulf", "الخليج", listOf(
            MenoM3ayBackend.SearchCountry("SA", "966", "Saudi Arabia", "السعودية"),
            MenoM3ayBackend.SearchCountry("AE", "971", "United Arab Emirates", "الإمارات")))
        // The URL is set before the dialog is shown so that its load goes to this backend.
        ApiConfig.baseUrl = backend.baseUrl
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(R.style.AppTheme)
        val activity = controller.setup().get()
        var picked: CountryPicker.CountrySelection? = null
        val dialog = ChooseSearchCountryDialog()
        dialog.setListener { picked = it }
        dialog.show(activity.supportFragmentManager, "countries")
        ShadowLooper.idleMainLooper()

        val groups = dialog.requireView().findViewById<RecyclerView>(R.id.appRecycle_recycleRv)!!
        val deadline = java.time.Instant.now().plusSeconds(30)
        while (groups.adapter!!.itemCount == 0 && java.time.Instant.now().isBefore(deadline)) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        assertEquals(1, groups.adapter!!.itemCount)
        // CountriesStorage reports one stored entry, matching the single group, so what was
        // fetched was also saved locally.
        assertEquals(1, CountriesStorage(activity).countries!!.size)

        // The adapters are cast to the base holder type so the test can call createViewHolder and
        // bindViewHolder directly.
        @Suppress("UNCHECKED_CAST")
        val outer = groups.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        val group = outer.createViewHolder(groups, 0).also { outer.bindViewHolder(it, 0) }
        assertEquals("Gulf", group.itemView.findViewById<TextView>(R.id.category_name)!!.text.toString())
        val list = group.itemView.findViewById<RecyclerView>(R.id.countries_list)!!
        @Suppress("UNCHECKED_CAST")
        val inner = list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        assertEquals(2, inner.itemCount)
        // Position 1 is the second country, AE. Its label combines the name with the dial code in
        // parentheses, as in "United Arab Emirates (+971)".
        val row = inner.createViewHolder(list, 0).also { inner.bindViewHolder(it, 1) }
        assertEquals("United Arab Emirates (+971)", row.itemView.findViewById<TextView>(R.id.textView_code)!!.text.toString())
        val container = row.itemView.findViewById<android.view.View>(R.id.container)!!
        val name = row.itemView.findViewById<android.view.View>(R.id.textView_code)!!
        // Walks up from the label's parent. The click below on container stands for a tap on the
        // row only if container encloses the label.
        assertTrue(generateSequence(name.parent as? android.view.View) { it.parent as? android.view.View }.any { it === container })
        container.performClick()
        ShadowLooper.idleMainLooper()

        assertEquals("AE", picked!!.isoCode)
        // Picking a country must also dismiss the dialog.
        assertFalse(dialog.isAdded)
    }
}
