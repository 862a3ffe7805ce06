/*
 * A Robolectric test walks the business directory against a local MenoM3ayBackend in three steps:
 * a sub-category dialog for a country and category, the businesses of a tapped sub-category, and
 * the details of a tapped business. Each step loads from the backend asynchronously, so the
 * RecyclerView helpers wait for rows and then bind and click a row by hand. The user and
 * ApiConfig.baseUrl are saved before the first fragment is shown.
 */
package com.zendador.menoma3ay.screen.BusinessSubCategory.view

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import backend.MenoM3ayBackend
import com.zendador.menoma3ay.R
import com.zendador.menoma3ay.application.config.ApiConfig
import com.zendador.menoma3ay.application.data.local.AppPreferences
import com.zendador.menoma3ay.screen.BusinessEntity.view.BusinessEntityFragment
import com.zendador.menoma3ay.screen.BusinessEntityDetails.view.BusinessEntityDetailsFragment
import com.zendador.menoma3ay.screen.login.model.LoginResponse
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class BusinessSubCategoryFragmentTest {
    private val backend = MenoM3ayBackend().start()

    @After
    fun stop() = backend.stop()

    /**
     * Idles the main looper and sleeps 20 ms until the adapter has items or 30 seconds pass. It
     * returns the adapter even if it is still empty, so the caller's assertion is what fails.
     */
    private fun RecyclerView.waitForRows(): RecyclerView.Adapter<*> {
        val deadline = java.time.Instant.now().plusSeconds(30)
        while (adapter!!.itemCount == 0 && java.time.Instant.now().isBefore(deadline)) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        return adapter!!
    }

    /**
     * Binds a new view holder at position and clicks the view rowId inside it, so the click goes
     * through the adapter's own binding. It creates view type 0, so it assumes the row uses that
     * type.
     */
    private fun RecyclerView.tapRow(position: Int, rowId: Int) {
        val adapter = waitForRows()
        @Suppress("UNCHECKED_CAST")
        val typed = adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        val row = typed.createViewHolder(this, 0)
        typed.bindViewHolder(row, position)
        row.itemView.findViewById<android.view.View>(rowId)!!.performClick()
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun browsesSubCategoriesBusinessesAndABusinessDescription() {
        backend.addUser("7", "key-7")
        // Both sub-categories sit under parent 2, but only this one is for sa, the country passed
        // below, which is why the grid expects one row.
        backend.addCategory(MenoM3ayBackend.Category("21", "sa", "2", "Restaurants", "http://127.0.0.1:1/21.png"))
        backend.addCategory(MenoM3ayBackend.Category("31", "ae", "2", "Cafes", "http://127.0.0.1:1/31.png"))
        // The business belongs to sub-category 21 and has a rating and a description for en only,
        // and the description contains a phone number.
        backend.addBusiness(MenoM3ayBackend.Business("400", "21", "Al Baik", listOf("http://127.0.0.1:1/400.png"), 4f,
            mapOf("en" to "Fried chicken, call 0112345678")))

        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        // The theme is set before setup so the AppCompat activity and its views inflate with an
        // AppCompat theme.
        controller.get().setTheme(R.style.AppTheme)
        val activity = controller.setup().get()
        AppPreferences(activity).saveUser(LoginResponse().apply {
            userId = "7"; apiKey = "key-7"; expiryDate = System.currentTimeMillis() + 3_600_000
        })
        ApiConfig.baseUrl = backend.baseUrl

        val subCategories = BusinessSubCategoryFragment.newInstance()
        subCategories.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyAlertDialogStyle)
        subCategories.arguments = Bundle().apply {
            putString("country", "sa"); putString("categroy_id", "2"); putString("categroy_name", "Food")
        }
        subCategories.show(activity.supportFragmentManager, "sub")
        ShadowLooper.idleMainLooper()

        val grid = subCategories.requireView().findViewById<RecyclerView>(R.id.appRecycle_recycleRv)!!
        // One row confirms that the cafe under ae was left out.
        assertEquals(1, grid.waitForRows().itemCount)
        grid.tapRow(0, R.id.recycleBusinessCatRlMainLayout)

        // The list fragment is found in the dialog's child fragment manager under the tag
        // BusinessSubCategoryFragment, and the details fragment is found in the list's child
        // manager under business_details.
        val entities = subCategories.childFragmentManager.findFragmentByTag("BusinessSubCategoryFragment") as BusinessEntityFragment
        ShadowLooper.idleMainLooper()
        assertEquals("Restaurants", entities.requireView().findViewById<TextView>(R.id.fragBusinessEntityTvEtityName)!!.text.toString())
        val list = entities.requireView().findViewById<RecyclerView>(R.id.appRecycle_recycleRv)!!
        list.tapRow(0, R.id.recycleEntityLnConatnt)

        val details = entities.childFragmentManager.findFragmentByTag("business_details") as BusinessEntityDetailsFragment
        ShadowLooper.idleMainLooper()
        val summary = details.requireView().findViewById<TextView>(R.id.fragmentEntityProfileTvSummary)!!
        // The description arrives after its own backend call, so the same idle and sleep loop
        // waits up to 30 seconds for the text.
        val deadline = java.time.Instant.now().plusSeconds(30)
        while (summary.text.isEmpty() && java.time.Instant.now().isBefore(deadline)) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        assertEquals("Fried chicken, call 0112345678", summary.text.toString())
        assertEquals("Al Baik", details.requireView().findViewById<TextView>(R.id.fragmentEntityProfileTvName)!!.text.toString())
        // urls returns the URL spans in the text, so a non-empty result means the description
        // carries at least one link.
        assertTrue(summary.urls.isNotEmpty())
    }
}
