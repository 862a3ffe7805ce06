package app.actions

import app.callerid.ui.tap
import app.callerid.ui.enabled
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString

private fun root(view: View): RootForTest? = view as? RootForTest
    ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { root(group.getChildAt(it)) } }

/** Types [text] into the [index]th text field of the screen. */
internal fun Activity.typeText(text: String, index: Int = 0) {
    val fields = mutableListOf<SemanticsNode>()
    fun walk(node: SemanticsNode) {
        if (node.config.getOrNull(SemanticsActions.SetText) != null) fields += node
        node.children.forEach(::walk)
    }
    walk(root(window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode)
    fields[index].config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
}

/** Clicks the [index]th clickable node that shows [text] (or holds it). */
internal fun Activity.clickText(text: String, index: Int = 0) {
    fun find(node: SemanticsNode, clickable: SemanticsNode?): List<SemanticsNode> {
        val target = if (node.config.getOrNull(SemanticsActions.OnClick) != null) node else clickable
        if (node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true) return listOfNotNull(target)
        return node.children.flatMap { find(it, target) }
    }
    fun target() = find(root(window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode, null).getOrNull(index)
    // Found and tapped in one look: the looper runs no frame between them that could take the node away.
    app.callerid.ui.waitFor { target()?.takeIf(::enabled)?.let(::tap) != null }
}
