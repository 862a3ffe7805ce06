// Stands for the Compose runtime by the readable names app/navigation/ScreenContent.kt calls it:
// ComposerImpl/Composer (the running composer; end(isNode) closes a node or a replace group),
// SnapshotState (a MutableState), ComposerEmpty.value (Composer.Empty), ComposeRuntime.launchedEffect
// (LaunchedEffect) and setNodeProperty (Updater.set).
package app.runtime

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.LaunchedEffect
import kotlinx.coroutines.CoroutineScope

typealias Composer = androidx.compose.runtime.Composer
typealias ComposerImpl = androidx.compose.runtime.Composer
typealias SnapshotState = androidx.compose.runtime.MutableState<*>

/** end(isNode): endNode, else the end of a replace group */
fun ComposerImpl.end(isNode: Boolean) = if (isNode) endNode() else endReplaceGroup()

fun ComposerImpl.currentCompositionLocalMap(): CompositionLocalMap = currentCompositionLocalMap

object ComposerEmpty {
    val value: Any? = Composer.Empty
}

object ComposeRuntime {
    /** LaunchedEffect(key, block); block is a suspend lambda on the effect's scope. */
    @Suppress("UNCHECKED_CAST")
    fun launchedEffect(composer: Composer, block: Any, key: Any?) {
        val content: @Composable () -> Unit = { LaunchedEffect(key, block as suspend CoroutineScope.() -> Unit) }
        (content as (Composer, Int) -> Unit)(composer, 0)
    }

    /** Updater.set: applies block to the current node with value. */
    @Suppress("UNCHECKED_CAST")
    fun <T> setNodeProperty(composer: Composer, block: Any, value: T) = composer.apply(value, block as Any?.(T) -> Unit)
}
