package app.callerid.ui

import android.app.Activity
import android.os.Looper
import android.view.Choreographer
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import androidx.compose.runtime.MonotonicFrameClock
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.platform.InfiniteAnimationPolicy
import androidx.compose.ui.platform.WindowRecomposerPolicy
import androidx.compose.ui.platform.createLifecycleAwareWindowRecomposer
import kotlinx.coroutines.awaitCancellation
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.gartenia.callerid.screenTexts
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import kotlin.coroutines.ContinuationInterceptor
import java.time.Duration
import java.time.Instant

/**
 * Compose's main dispatcher is one per JVM: a test that ended with its dispatch pending (the queue
 * then dropped by Robolectric) or a choreographer of an earlier test leaves it dead for the rest.
 * Pointed at this test's choreographer with nothing pending, it runs again; the thread's own
 * dispatcher, which window recomposers take, is dropped so that the next one takes it too.
 */
@OptIn(androidx.compose.ui.InternalComposeUiApi::class, androidx.compose.ui.ExperimentalComposeUiApi::class)
fun reviveComposeDispatcher() {
    val dispatcher = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
    ReflectionHelpers.setField(dispatcher, "choreographer", Choreographer.getInstance())
    ReflectionHelpers.setField(dispatcher, "scheduledTrampolineDispatch", false)
    ReflectionHelpers.setField(dispatcher, "scheduledFrameDispatch", false)
    ReflectionHelpers.setField(AndroidUiDispatcher.Main[MonotonicFrameClock], "choreographer", Choreographer.getInstance())
    app.actions.freshComposeDispatcher()
    WindowRecomposerPolicy.setFactory { view -> view.createLifecycleAwareWindowRecomposer(NoInfiniteAnimations) }
}

/**
 * Runs the main looper and its clock until [done] holds (work on other threads is waited for), and fails when it still
 * does not hold after [seconds] of the wall clock (Robolectric's own clock, which System.currentTimeMillis gives here,
 * leaps with every frame): a bound against a hang, not a span to wait out.
 */
fun waitFor(seconds: Long = 30, done: () -> Boolean) {
    val deadline = Instant.now().plusSeconds(seconds)
    while (!done()) {
        if (Instant.now().isAfter(deadline)) throw AssertionError("Waited $seconds s for a condition that never held; the windows showed ${windowTexts()}")
        Snapshot.sendApplyNotifications()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        layOutComposeWindows()
        Thread.sleep(20)
    }
    Snapshot.sendApplyNotifications()
    shadowOf(Looper.getMainLooper()).idle()
    layOutComposeWindows()
}

fun Activity.waitForText(text: String) = waitFor { screenTexts().any { it.contains(text) } }

/** Taps what shows [text] (its nearest clickable holder). */
fun Activity.click(text: String) {
    fun find(node: SemanticsNode, clickable: SemanticsNode?): SemanticsNode? {
        val target = if (node.config.getOrNull(SemanticsActions.OnClick) != null) node else clickable
        if (node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true) return target
        return node.children.firstNotNullOfOrNull { find(it, target) }
    }
    // What shows the text may come and go while the page reloads (a spinner stands in for it): wait until it is there,
    // and tap it in the same look, before the looper runs again.
    fun target() = find(root().semanticsOwner.unmergedRootSemanticsNode, null)
    waitFor { target()?.takeIf(::enabled)?.let(::tap) != null }
}

/** Whether a person can tap [node]: it is not disabled. */
fun enabled(node: SemanticsNode) = !node.config.contains(SemanticsProperties.Disabled)

/** Taps [node] as a person would; a disabled node takes no tap, so tapping one fails. */
fun tap(node: SemanticsNode) {
    if (!enabled(node)) throw AssertionError("A disabled node was tapped: ${node.config}")
    node.config[SemanticsActions.OnClick].action!!.invoke()
}

/** Types [value] into the first text field. */
fun Activity.type(value: String) {
    fun find(node: SemanticsNode): SemanticsNode? =
        if (node.config.getOrNull(SemanticsActions.SetText) != null) node else node.children.firstNotNullOfOrNull(::find)
    find(root().semanticsOwner.unmergedRootSemanticsNode)!!.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value))
    waitFor { true }
}

private fun Activity.root(): RootForTest = findRoot(window.decorView)!!

private fun findRoot(view: View): RootForTest? {
    if (view is RootForTest) return view
    if (view is ViewGroup) for (i in 0 until view.childCount) findRoot(view.getChildAt(i))?.let { return it }
    return null
}

/** Presses the keyboard's action key (search, done) of the first text field. */
fun Activity.pressImeAction() {
    fun find(node: SemanticsNode): SemanticsNode? =
        if (node.config.getOrNull(SemanticsActions.OnImeAction) != null) node else node.children.firstNotNullOfOrNull(::find)
    find(root().semanticsOwner.unmergedRootSemanticsNode)!!.config[SemanticsActions.OnImeAction].action!!.invoke()
    waitFor { true }
}

/** Measures and places the Compose windows' pending nodes, as a drawn frame would do (Robolectric draws no frame). */
@OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
fun layOutComposeWindows() {
    fun layOut(view: View) {
        if (view is RootForTest) view.measureAndLayoutForTest()
        if (view is ViewGroup) for (i in 0 until view.childCount) layOut(view.getChildAt(i))
    }
    WindowManagerGlobal.getInstance().windowViews.forEach(::layOut)
}

/**
 * Robolectric answers a vsync at once, so an endless animation (a spinner's InfiniteTransition) asks for the next frame
 * inside the last and the main looper never empties. As Compose's own test rule does, the windows' recomposers get a
 * policy under which endless animations wait instead of running.
 */
private object NoInfiniteAnimations : InfiniteAnimationPolicy {
    override suspend fun <R> onInfiniteOperation(block: suspend () -> R): R = awaitCancellation()
}

/** The Compose roots of every window on screen, the activity's first, then its sheets and dialogs. */
private fun composeRoots(): List<RootForTest> = WindowManagerGlobal.getInstance().windowViews.mapNotNull(::findRoot)

/** The texts of every window on screen (the activity's, then its sheets and dialogs), in drawing order. */
fun windowTexts(): List<String> {
    fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap(::texts)
    return composeRoots().flatMap { texts(it.semanticsOwner.unmergedRootSemanticsNode) }
}

/** Taps what shows [text] (its nearest clickable holder) in the topmost window that shows it: a sheet over the screen. */
fun clickInWindows(text: String) = clickInWindowsWhere { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == text } == true }

/** Taps what is described as [description] (its nearest clickable holder) in the topmost window that shows it. */
fun clickDescribedInWindows(description: String) =
    clickInWindowsWhere { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(description) == true }

/** Taps the nearest clickable holder of the first node [matches] takes, in the topmost window that has one, found and tapped in one look. */
private fun clickInWindowsWhere(matches: (SemanticsNode) -> Boolean) {
    fun find(node: SemanticsNode, clickable: SemanticsNode?): SemanticsNode? {
        val target = if (node.config.getOrNull(SemanticsActions.OnClick) != null) node else clickable
        if (matches(node)) return target
        return node.children.firstNotNullOfOrNull { find(it, target) }
    }
    fun target() = composeRoots().asReversed().firstNotNullOfOrNull { find(it.semanticsOwner.unmergedRootSemanticsNode, null) }
    waitFor { target()?.takeIf(::enabled)?.let(::tap) != null }
}

/** Taps the [index]th switch of the topmost window that has switches: a sheet over the screen. */
fun toggleInWindows(index: Int) {
    fun switches(node: SemanticsNode): List<SemanticsNode> =
        listOfNotNull(node.takeIf { it.config.contains(SemanticsProperties.ToggleableState) }) + node.children.flatMap(::switches)
    tap(composeRoots().asReversed().map { switches(it.semanticsOwner.unmergedRootSemanticsNode) }.first { it.isNotEmpty() }[index])
    waitFor { true }
}

/** Types [value] into the first text field of the topmost window that has one. */
fun typeInWindows(value: String) {
    fun find(node: SemanticsNode): SemanticsNode? =
        if (node.config.getOrNull(SemanticsActions.SetText) != null) node else node.children.firstNotNullOfOrNull(::find)
    composeRoots().asReversed().firstNotNullOf { find(it.semanticsOwner.unmergedRootSemanticsNode) }
        .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value))
    waitFor { true }
}
