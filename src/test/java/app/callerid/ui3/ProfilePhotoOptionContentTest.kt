/*
 * Composes six composable lambdas from PhotoSheetComposables, SettingsComposables and
 * BackButtonComposables in one Column. It checks the visible texts and the content descriptions of
 * the profile photo sheet. Semantics are read from the unmerged tree, so descriptions on nested
 * nodes are not folded into their parents. The two helpers find the Compose root under the decor
 * view and walk it depth-first.
 */
package app.callerid.ui3

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.gartenia.callerid.screenTexts
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ProfilePhotoOptionContentTest {
    @Test
    fun thePhotoSheetOffersCameraGalleryAndDelete() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            Column {
                // Each part is called as a function of the current composer and an int flag, with
                // 0 passed for the flag.
                for (part in listOf(
                    PhotoSheetComposables.photoSheetHeader, PhotoSheetComposables.photoSheetBody,
                    SettingsComposables.settingsHeader, SettingsComposables.settingsRow,
                    SettingsComposables.settingsFooter, BackButtonComposables.backButtonContent
                )) part.invoke(currentComposer, 0)
            }
        }
        shadowOf(android.os.Looper.getMainLooper()).idle()

        // Texts are compared through their resource ids, so the expected values follow whatever
        // those strings hold for the test locale.
        assertEquals(listOf(activity.getString(0x7f110344), activity.getString(0x7f1100e4)), activity.screenTexts())
        // The order comes from a depth-first walk of the semantics tree, so reordering the parts
        // above changes this list.
        assertEquals(listOf("capture by camera", "select from gallery", "delete profile photo"), descriptions(activity))
    }

    /**
     * Gathers content descriptions depth-first. Each node adds its own list first and then its
     * children's lists; orEmpty makes a node without descriptions add nothing.
     */
    private fun descriptions(activity: ComponentActivity): List<String> {
        val root = findRoot(activity.window.decorView)!!
        fun collect(node: SemanticsNode): List<String> =
            node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() + node.children.flatMap { collect(it) }
        return collect(root.semanticsOwner.unmergedRootSemanticsNode)
    }

    /**
     * Depth-first search of the view tree for the first view that implements RootForTest. It
     * returns null when none is found, and the caller turns that into a failure with !!.
     */
    private fun findRoot(view: android.view.View): RootForTest? {
        if (view is RootForTest) return view
        if (view is android.view.ViewGroup) for (i in 0 until view.childCount) findRoot(view.getChildAt(i))?.let { return it }
        return null
    }
}
