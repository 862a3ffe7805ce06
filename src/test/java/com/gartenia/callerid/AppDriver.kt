package com.gartenia.callerid

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.callerid.ui.reviveComposeDispatcher
import app.callerid.ui.tap
import app.callerid.ui.waitFor
import app.di2.AppComponent
import app.ui.numbers.UserRepository
import app.ui.numbers.UserViewModel
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import unnamed.UserResponse

/** Starts the app as Android does (Application, then MainActivity, opened with [intent] if given), with [user] stored, and runs its splash until a route shows. */
fun startApp(user: UserResponse?, intent: Intent? = null): MainActivity {
    val app = RuntimeEnvironment.getApplication() as CallerIdApp
    user?.let { UserViewModel((app.generatedComponent() as AppComponent).userRepository.get() as UserRepository).saveUser(it) }
    reviveComposeDispatcher()
    val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
    // A sandbox's first start loads and instruments the framework's classes as they are used, which a loaded machine can take long over.
    waitFor(120) { activity.screenTexts().isNotEmpty() || activity.descriptions().isNotEmpty() }
    return activity
}

/** The content descriptions the activity's Compose window shows. */
fun Activity.descriptions(): List<String> = semanticsNodes().mapNotNull { it.config.getOrNull(SemanticsProperties.ContentDescription)?.joinToString() }

/** Taps what is described as [description] (its nearest clickable holder). */
fun Activity.clickDescribed(description: String) {
    fun target(): SemanticsNode? {
        var node = semanticsNodes().firstOrNull { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(description) == true }
        while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
        return node
    }
    // Found and tapped in one look: the looper runs no frame between them that could take the node away.
    waitFor { target()?.let(::tap) != null }
}

/** Starts the app as [startApp] does, opened on [route] through the link the app's navigation takes for it. */
fun startAppAt(user: UserResponse?, route: String): MainActivity =
    startApp(user, Intent(Intent.ACTION_VIEW, android.net.Uri.parse("android-app://androidx.navigation/$route")))

/** The page the bottom bar shows selected, by its icon's description. */
fun Activity.selectedPage(): String? {
    fun described(node: SemanticsNode): String? = node.config.getOrNull(SemanticsProperties.ContentDescription)?.joinToString()
        ?: node.children.firstNotNullOfOrNull(::described)
    return semanticsNodes().firstOrNull { it.config.getOrNull(SemanticsProperties.Selected) == true }?.let(::described)
}

/** The running app's NavController (held by the NavHost's back handler), for routes whose link sits on a page no file draws. */
fun androidx.activity.ComponentActivity.navController(): androidx.navigation.NavController {
    fun find(o: Any?, depth: Int): androidx.navigation.NavController? {
        if (o is androidx.navigation.NavController) return o
        if (o == null || depth == 0) return null
        var c: Class<*>? = o.javaClass
        while (c != null && c != Any::class.java) {
            for (f in c.declaredFields) {
                if (java.lang.reflect.Modifier.isStatic(f.modifiers) || f.type.isPrimitive) continue
                f.isAccessible = true
                find(f.get(o), depth - 1)?.let { return it }
            }
            c = c.superclass
        }
        return null
    }
    val callbacks = org.robolectric.util.ReflectionHelpers.getField<Iterable<Any>>(onBackPressedDispatcher, "onBackPressedCallbacks")
    return callbacks.firstNotNullOf { find(it, 4) }
}

/**
 * The nodes of the latest dialog's Compose window (a Compose dialog draws in its own window, apart from the activity's),
 * or of another [window] (a dropdown menu's popup).
 */
fun dialogNodes(window: View? = ShadowDialog.getLatestDialog()?.window?.decorView): List<SemanticsNode> {
    fun find(view: View): RootForTest? = view as? RootForTest
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it)) } }
    val nodes = mutableListOf<SemanticsNode>()
    fun walk(node: SemanticsNode) {
        nodes += node
        node.children.forEach(::walk)
    }
    window?.let(::find)?.let { walk(it.semanticsOwner.unmergedRootSemanticsNode) }
    return nodes
}

/** The texts the latest dialog shows. */
fun dialogTexts(): List<String> = dialogNodes().flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

/** Taps what shows [text] in the latest dialog, or in [window] (its nearest clickable holder). */
fun clickInDialog(text: String, window: View? = ShadowDialog.getLatestDialog()?.window?.decorView) {
    var node: SemanticsNode? = dialogNodes(window).first { node -> node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true }
    while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
    tap(node!!)
    waitFor { true }
}
