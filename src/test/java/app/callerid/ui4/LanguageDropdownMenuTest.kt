/*
 * Shows LanguageDropdownMenu already expanded with English and Arabic entries and checks that both
 * names appear in list order. It then taps Arabic and checks that the selection callback received
 * it and that the expanded state turned false. Both languages use the same platform icon, so only
 * the names tell the items apart. The tap helper resolves a text node to its nearest clickable
 * ancestor in the unmerged semantics tree.
 */
package app.callerid.ui4

import app.callerid.ui.tap
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.gartenia.callerid.data.Language
import com.gartenia.callerid.screenTexts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LanguageDropdownMenuTest {
    @Test
    fun pickingALanguageSelectsItAndClosesTheMenu() {
        val english = Language("English", "en", android.R.drawable.ic_menu_search)
        val arabic = Language("العربية", "ar", android.R.drawable.ic_menu_search)
        val expanded = mutableStateOf(true)
        var chosen: Language? = null
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            // The menu starts expanded with English as the current choice, so both items are on
            // screen without an opening tap.
            Column { LanguageDropdownMenu(listOf(english, arabic), { chosen = it }, expanded, "eg", "", 300, english) }
        }
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(listOf("English", "العربية"), activity.screenTexts())

        clickText(activity, "العربية")

        assertEquals(arabic, chosen)
        // Selecting an item must also close the menu by writing false into the shared expanded
        // state.
        assertFalse(expanded.value)
    }

    /**
     * Looks up the node whose text equals the given string and taps the closest node at or above
     * it that carries OnClick. It searches depth-first and stops at the first hit, and !! fails
     * the test when no node has that text.
     */
    private fun clickText(activity: ComponentActivity, text: String) {
        val root = activity.window.decorView.let { findRoot(it) }!!
        fun find(node: SemanticsNode, clickable: SemanticsNode?): SemanticsNode? {
            val target = if (node.config.getOrNull(SemanticsActions.OnClick) != null) node else clickable
            if (node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true) return target
            return node.children.firstNotNullOfOrNull { find(it, target) }
        }
        tap(find(root.semanticsOwner.unmergedRootSemanticsNode, null)!!)
    }

    /**
     * Walks the view tree depth-first and returns the first view that implements RootForTest, or
     * null.
     */
    private fun findRoot(view: android.view.View): RootForTest? {
        if (view is RootForTest) return view
        if (view is android.view.ViewGroup) for (i in 0 until view.childCount) findRoot(view.getChildAt(i))?.let { return it }
        return null
    }
}
