/*
 * Lays out country rows from CountryListItems in a LazyColumn under an Arabic locale. It checks
 * that the Arabic names appear in row order, then taps one name and checks the selected state.
 * Countries are grouped as a list of lists, two then one, so two lazy items render three names.
 * The tap goes through the unmerged semantics tree found under the activity's decor view.
 */
package app.callerid.ui4

import app.callerid.ui.tap
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.gartenia.callerid.model.login.Country
import com.gartenia.callerid.screenTexts
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class CountryListItemsTest {
    @Test
    fun tappingACountryOfTheSignInGridSelectsIt() {
        val egypt = Country("Egypt", "مصر", "EG", "20")
        val uae = Country("UAE", "الإمارات", "AE", "971")
        val oman = Country("Oman", "عمان", "OM", "968")
        val selected = mutableStateOf(egypt)
        // With the ar locale the second constructor argument of each Country is the name shown, as
        // the text assertion below confirms.
        val rows = CountryListItems(arrayListOf(listOf(egypt, uae), listOf(oman)), selected, Locale("ar"))
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // items(2) matches the two inner lists. Each call passes the LazyItemScope and the row
        // index to rows.
        activity.setContent { LazyColumn { items(2) { rows(this, it) } } }
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(listOf("مصر", "الإمارات", "عمان"), activity.screenTexts())

        // Oman sits alone in the second row, so the tap also shows that rows after the first are
        // wired to the selection.
        clickText(activity, "عمان")

        assertEquals(oman, selected.value)
    }

    /**
     * Finds the node whose text equals the given string and taps the nearest node at or above it
     * that has an OnClick action. The target is carried down the recursion, so text inside a
     * clickable row resolves to that row. firstNotNullOfOrNull stops at the first match in
     * depth-first order, and !! fails the test if nothing matched.
     */
    private fun clickText(activity: ComponentActivity, text: String) {
        val root = findRoot(activity.window.decorView)!!
        fun find(node: SemanticsNode, clickable: SemanticsNode?): SemanticsNode? {
            val target = if (node.config.getOrNull(SemanticsActions.OnClick) != null) node else clickable
            if (node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true) return target
            return node.children.firstNotNullOfOrNull { find(it, target) }
        }
        tap(find(root.semanticsOwner.unmergedRootSemanticsNode, null)!!)
    }

    /**
     * Returns the first view in a depth-first walk that implements RootForTest, or null if there
     * is none.
     */
    private fun findRoot(view: android.view.View): RootForTest? {
        if (view is RootForTest) return view
        if (view is android.view.ViewGroup) for (i in 0 until view.childCount) findRoot(view.getChildAt(i))?.let { return it }
        return null
    }
}
