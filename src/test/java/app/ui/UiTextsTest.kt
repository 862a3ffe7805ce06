/*
 * Draws shared UI pieces inside CallerIdTheme in a Robolectric activity and reads back what they
 * show through Compose semantics. The first test renders a status text item and two text-button
 * label values, then compares the visible texts. The second renders four shared icon values in a
 * row and collects every content description by walking the unmerged semantics tree. composeRoot
 * finds that tree's root in the window's view hierarchy.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.ui.numbers2.StatusTextItem
import app.ui.screens.CallerIconLambdaHolder
import app.ui.screens.ContactIconLambdaHolder
import app.ui.screens.IconLambdaHolder
import app.ui.screens.SettingsLambdaHolder
import app.ui.screens.TextButtonLabel
import app.ui.theme.CallerIdTheme
import com.gartenia.callerid.R
import com.gartenia.callerid.screenTexts
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UiTextsTest {
    @Test
    fun themedSectionTitleAndTextButtonLabelsDraw() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            CallerIdTheme(false, false) {
                Column {
                    StatusTextItem(R.string.app_name, true)
                    // The labels are untyped holders, so each one is cast to the RowScope
                    // composable type that TextButton takes as its content. A wrong type fails
                    // only at run time.
                    for (label in listOf(TextButtonLabel.CLEAR_LABEL, TextButtonLabel.CONFIRM_LABEL)) {
                        @Suppress("UNCHECKED_CAST")
                        TextButton(onClick = {}, content = label as @Composable RowScope.() -> Unit)
                    }
                }
            }
        }
        val texts = activity.screenTexts()
        println("UI texts: $texts")
        // The texts are expected in drawing order: the app name from the status item, then one
        // text per label.
        assertEquals(listOf("Caller ID", "Terms and Conditions", "Privacy Policy"), texts)
    }

    @Test
    fun sharedIconLambdasDrawTheirIcons() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val icons = listOf(
            IconLambdaHolder.iconLambda, ContactIconLambdaHolder.contactLambda,
            SettingsLambdaHolder.settingsLambda, CallerIconLambdaHolder.secondLambda
        )
        activity.setContent {
            CallerIdTheme(false, false) {
                // Each holder is cast to a plain composable and called in place, so all the icons
                // share one Row.
                Row { for (icon in icons) (icon as @Composable () -> Unit)() }
            }
        }
        val descriptions = mutableListOf<String>()
        // Pre-order walk over unmerged nodes, so descriptions are collected in tree order and are
        // never folded into a parent's.
        fun walk(node: SemanticsNode) {
            node.config.getOrNull(SemanticsProperties.ContentDescription)?.let { descriptions += it }
            node.children.forEach(::walk)
        }
        walk(composeRoot(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode)
        println("Icons: $descriptions")
        // Four icons are drawn but three descriptions are expected, so not every holder
        // contributes exactly one.
        assertEquals(listOf("user icon", "Close", "Settings"), descriptions)
    }
}

/**
 * Returns the view itself when it is a Compose root. Otherwise it returns the first root found
 * among its children, searched depth first, or null when the tree has none.
 */
private fun composeRoot(view: View): RootForTest? = view as? RootForTest
    ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { composeRoot(group.getChildAt(it)) } }
