/*
 * Reads an activity's Compose semantics tree. findRoot searches the decor view depth-first and
 * uses the first RootForTest it meets. Both walks visit the unmerged nodes in pre-order.
 * screenTexts collects every Text entry, and semanticsNodes collects the nodes themselves. Both
 * return an empty list when the window holds no Compose root.
 */
package com.gartenia.callerid

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull

/** The texts a Compose activity shows, read from its semantics tree, in drawing order. */
fun Activity.screenTexts(): List<String> {
    val root = findRoot(window.decorView) ?: return emptyList()
    val texts = mutableListOf<String>()
    fun walk(node: SemanticsNode) {
        // A node's Text list can hold several strings; each one is added separately.
        node.config.getOrNull(SemanticsProperties.Text)?.forEach { texts += it.text }
        node.children.forEach(::walk)
    }
    // Starting from the unmerged root keeps the texts inside merged elements, such as buttons, as
    // nodes of their own.
    walk(root.semanticsOwner.unmergedRootSemanticsNode)
    return texts
}

private fun findRoot(view: View): RootForTest? {
    if (view is RootForTest) return view
    if (view is ViewGroup) {
        for (i in 0 until view.childCount) findRoot(view.getChildAt(i))?.let { return it }
    }
    return null
}

/** Every node of the activity's Compose window (unmerged), in drawing order. */
fun Activity.semanticsNodes(): List<SemanticsNode> {
    val root = findRoot(window.decorView) ?: return emptyList()
    val nodes = mutableListOf<SemanticsNode>()
    fun walk(node: SemanticsNode) {
        nodes += node
        node.children.forEach(::walk)
    }
    walk(root.semanticsOwner.unmergedRootSemanticsNode)
    return nodes
}
