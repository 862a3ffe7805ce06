/*
 * Tests the celebrity browsing dialogs against the fake backend on a simulated online network. The
 * first test goes from categories to a category's celebrities, opens one celebrity's details, and
 * searches from the sub-category dialog. The second test sends two searches in quick succession
 * and checks that only the later query's result is shown. The rows and tap helpers bind rows on
 * detached holders, since Robolectric tests here do not rely on real layout passes. Each nested
 * dialog is found by its tag in the child fragment manager of the dialog that opened it.
 */
package com.zendador.menoma3ay.screen.celebrity.view

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import backend.MenoM3ayBackend
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zendador.menoma3ay.R
import com.zendador.menoma3ay.application.config.ApiConfig
import com.zendador.menoma3ay.application.network.ApiClient
import com.zendador.menoma3ay.screen.celebrity.model.Category
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class CategoryDialogTest {
    /**
     * A new backend for each test instance, stopped after each test.
     */
    private val backend = MenoM3ayBackend().start()

    @After
    fun stop() = backend.stop()

    /**
     * Polls for up to 30 seconds, running the main looper on every pass so that posted network
     * results reach the adapter. It stops once itemCount reaches count, then asserts equality, so
     * too many rows also fail. It returns the adapter cast to a generic ViewHolder type so callers
     * can create and bind rows.
     */
    private fun RecyclerView.rows(count: Int): RecyclerView.Adapter<RecyclerView.ViewHolder> {
        val deadline = java.time.Instant.now().plusSeconds(30)
        while (adapter!!.itemCount < count && java.time.Instant.now().isBefore(deadline)) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        assertEquals(count, adapter!!.itemCount)
        @Suppress("UNCHECKED_CAST")
        return adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
    }

    /**
     * Creates a fresh holder, binds it to the given position, and clicks the whole itemView; these
     * rows are expected to react to clicks on itemView itself.
     */
    private fun RecyclerView.tap(position: Int) {
        val adapter = adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        val row = adapter.createViewHolder(this, 0)
        adapter.bindViewHolder(row, position)
        row.itemView.performClick()
        ShadowLooper.idleMainLooper()
    }

    /** A themed activity on a network with internet, the app pointed at the backend. */
    private fun onlineActivity(): AppCompatActivity {
        ApiConfig.baseUrl = backend.baseUrl
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(R.style.AppTheme)
        val activity = controller.setup().get()
        val connectivity = activity.getSystemService(ConnectivityManager::class.java)!!
        // The active network is marked as having INTERNET, so the dialogs' connectivity checks let
        // their requests through.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork,
            ShadowNetworkCapabilities.newInstance().also {
                shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            })
        return activity
    }

    @Test
    fun browsesACategorysCelebritiesSearchesAndOpensDetails() {
        // The last argument ties each celebrity to a category id: two belong to 5 ("Music") and
        // one to 6 ("Sport").
        backend.addCelebrity(MenoM3ayBackend.Celebrity("Sara", "Singer", "http://127.0.0.1:1/s.png", 5))
        backend.addCelebrity(MenoM3ayBackend.Celebrity("Omar", "Actor", "http://127.0.0.1:1/o.png", 5))
        backend.addCelebrity(MenoM3ayBackend.Celebrity("Lina", "Coach", "http://127.0.0.1:1/l.png", 6))
        val activity = onlineActivity()
        val categories: ArrayList<Category> = Gson().fromJson(
            """[{"id":5,"name":"Music"},{"id":6,"name":"Sport"}]""", object : TypeToken<ArrayList<Category>>() {}.type)

        val dialog = CategoryDialog.newInstance(categories)
        dialog.show(activity.supportFragmentManager, "categories")
        ShadowLooper.idleMainLooper()
        // Tapping row 0 picks "Music", id 5.
        dialog.requireView().findViewById<RecyclerView>(R.id.dlgCategory_catListRv)!!.tap(0)

        val sub = dialog.childFragmentManager.findFragmentByTag("sub cat dialog") as SubCategoryDialog
        ShadowLooper.idleMainLooper()
        assertEquals("Music", sub.requireView().findViewById<TextView>(R.id.dlgSubCategory_subTv)!!.text.toString())
        val grid = sub.requireView().findViewById<RecyclerView>(R.id.appRecycle_recycleRv)!!
        // Category 5 has exactly two celebrities, so two rows are expected.
        grid.rows(2)
        // Row 1 is the second celebrity added for category 5, so the test relies on the backend
        // keeping insertion order.
        grid.tap(1)
        val details = sub.childFragmentManager.findFragmentByTag("details contact") as TopViewDetailsDialog
        ShadowLooper.idleMainLooper()
        assertEquals("Omar", details.requireView().findViewById<TextView>(R.id.dlgTopViewDetails_nameTv)!!.text.toString())

        sub.requireView().findViewById<View>(R.id.dlgSubCategory_searchIv)!!.performClick()
        ShadowLooper.idleMainLooper()
        val search = sub.childFragmentManager.findFragmentByTag("search celebrity dialog") as SearchCelebrityDialog
        ShadowLooper.idleMainLooper()
        // "lin" matches only the celebrity in category 6, which shows the search is not limited to
        // the category being browsed.
        search.requireView().findViewById<EditText>(R.id.dlgSearchCelebrity_searchEt)!!.setText("lin")
        ShadowLooper.idleMainLooper()
        search.requireView().findViewById<View>(R.id.dlgSearchCelebrity_searchIv)!!.performClick()
        ShadowLooper.idleMainLooper()
        val results = search.requireView().findViewById<RecyclerView>(R.id.appRecycle_recycleRv)!!
        // Exactly one row is expected; the row is then bound by hand to read its name.
        val found = results.rows(1)
        val row = found.createViewHolder(results, 0).also { found.bindViewHolder(it, 0) }
        assertEquals("Lina", row.itemView.findViewById<TextView>(R.id.rowCelebrityContact_userTv)!!.text.toString())
    }

    @Test
    fun anEarlierQuerysPageDoesNotShowUnderALaterQuery() {
        backend.addCelebrity(MenoM3ayBackend.Celebrity("Lina", "Coach", "http://127.0.0.1:1/l.png", 6))
        val activity = onlineActivity()
        val search = SearchCelebrityDialog.newInstance()
        search.show(activity.supportFragmentManager, "search")
        ShadowLooper.idleMainLooper()

        // Typed quickly: "lin" is still in flight when "zz" is searched.
        val field = search.requireView().findViewById<EditText>(R.id.dlgSearchCelebrity_searchEt)!!
        field.setText("lin")
        // Both setText calls run back to back on the test thread, so the test expects two searches
        // to be started before either answer arrives.
        field.setText("zz")
        val title = search.requireView().findViewById<TextView>(R.id.appRecycle_noContentTv)!!
        // Both answers are posted to the main thread before their calls leave OkHttp's dispatcher.
        val calls = (ApiClient.getClient().callFactory() as OkHttpClient).dispatcher
        val deadline = java.time.Instant.now().plusSeconds(30)
        // The test waits until OkHttp has no running or queued calls, so both responses have been
        // handed to the main thread. It then idles the looper once to deliver them together.
        while (calls.runningCallsCount() + calls.queuedCallsCount() > 0 && java.time.Instant.now().isBefore(deadline)) {
            Thread.sleep(20)
        }
        ShadowLooper.idleMainLooper()

        // The empty-state title shows the query in double quotes: zz becomes "zz".
        assertEquals("\"zz\"", title.text.toString())
        // No rows, so the single "lin" match never appears under the "zz" query.
        assertEquals(0, search.requireView().findViewById<RecyclerView>(R.id.appRecycle_recycleRv)!!.adapter!!.itemCount)
    }
}
