// Stands for the Compose runtime by the readable names app/ui/screens/ScreenContent.kt calls it:
// ComposerApi/ComposerEngine the running composer (isSkipping, currentLocals, startGroup =
// startReplaceGroup, end(isNode)), StateHolder/ReadableState a MutableState/State, Remembered.EMPTY
// (Composer.Empty), ComposeOps.set (Updater.set) and provide (CompositionLocalProvider).
package runtime

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidedValue

typealias ComposerApi = Composer
typealias ComposerEngine = Composer
typealias StateHolder = androidx.compose.runtime.MutableState<Any?>
typealias ReadableState = androidx.compose.runtime.State<Any?>

fun Composer.isSkipping(): Boolean = skipping

fun Composer.currentLocals(): CompositionLocalMap = currentCompositionLocalMap

/** compoundKeyHash, as app/callerid/contact/ContactSearchContent.kt reads it */
@OptIn(androidx.compose.runtime.InternalComposeApi::class)
val Composer.compositeKeyHash: Int get() = compoundKeyHash

fun Composer.startGroup(key: Int) = startReplaceGroup(key)

/** end(isNode): endNode, else the end of a replace group */
fun Composer.end(isNode: Boolean) = if (isNode) endNode() else endReplaceGroup()

object Remembered {
    val EMPTY: Any? = Composer.Empty
}

object ComposeOps {
    /** Updater.set: applies block to the current node with value. */
    @Suppress("UNCHECKED_CAST")
    fun <T> set(composer: Composer, block: Any, value: T) = composer.apply(value, block as Any?.(T) -> Unit)

    /** CompositionLocalProvider(value, content) */
    @Suppress("UNCHECKED_CAST")
    fun provide(value: ProvidedValue<*>, content: (Composer, Int) -> Unit, composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = {
            CompositionLocalProvider(value) { (content as @Composable () -> Unit)() }
        }
        (body as (Composer, Int) -> Unit)(composer, 0)
    }
}
