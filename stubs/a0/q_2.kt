// Stands for androidx.compose.runtime.ComposerImpl as the shrunk build names it (a0.q_2): the running
// composer, called by its one-letter members. Code that cast the composer to it wraps it instead.
package a0

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.ScopeUpdateScope

@OptIn(InternalComposeApi::class)
class q_2(composer: Any?) {
    val composer: Composer = composerOf(composer)

    /** getSkipping */
    fun C(): Boolean = composer.skipping

    /** skipToGroupEnd */
    fun P() = composer.skipToGroupEnd()

    /** consume; a color scheme or typography comes back as its short-name adapter (Y.k0_2, Y.K2_2). */
    @OptIn(InternalComposeApi::class)
    fun k(local: CompositionLocal<*>): Any? {
        val value = composer.consume(local)
        return when (value) {
            is ColorScheme -> Y.k0_2(value)
            is Typography -> Y.K2_2(value)
            else -> value
        }
    }

    /** startRestartGroup */
    fun Y(key: Int) {
        composer.startRestartGroup(key)
    }

    /** endRestartGroup; the scope's restart block is set through d. */
    fun u(): RestartScope? = composer.endRestartGroup()?.let { RestartScope(it) }

    /** startReplaceableGroup */
    @Suppress("DEPRECATION")
    fun X(key: Int) = composer.startReplaceableGroup(key)

    /** startReplaceGroup */
    fun W(key: Int) = composer.startReplaceGroup(key)

    /** end(isNode): endNode, else the end of a replace group */
    fun p(isNode: Boolean) = if (isNode) composer.endNode() else composer.endReplaceGroup()

    /** endReplaceGroup */
    fun s() = composer.endReplaceGroup()

    /** endNode */
    fun r() = composer.endNode()

    /** startDefaults */
    fun R() = composer.startDefaults()

    /** endDefaults */
    fun q() = composer.endDefaults()

    /** getDefaultsInvalid */
    fun A(): Boolean = composer.defaultsInvalid

    /** startNode */
    fun U() = composer.startNode()

    /** startReusableNode */
    fun a0() = composer.startReusableNode()

    /** useNode */
    fun j0() = composer.useNode()

    /** createNode */
    fun l(factory: () -> Any?) = composer.createNode(factory)

    /** getInserting */
    val O: Boolean get() = composer.inserting

    /** getInserting */
    fun B(): Boolean = composer.inserting

    /** getCompoundKeyHash */
    val P: Int get() = composer.compoundKeyHash

    /** getCurrentCompositionLocalMap */
    fun m(): CompositionLocalMap = composer.currentCompositionLocalMap

    /** rememberedValue */
    fun L(): Any? = composer.rememberedValue()

    /** updateRememberedValue */
    fun g0(value: Any?) = composer.updateRememberedValue(value)

    /** changed(Object) */
    fun f(value: Any?): Boolean = composer.changed(value)

    /** changedInstance */
    fun h(value: Any?): Boolean = composer.changedInstance(value)

    /** changed(boolean) */
    fun g(value: Boolean): Boolean = composer.changed(value)

    /** changed(long) */
    fun e(value: Long): Boolean = composer.changed(value)

    /** changed(int) */
    fun d(value: Int): Boolean = composer.changed(value)

    /** changed(float) */
    fun c(value: Float): Boolean = composer.changed(value)

    /** The recompose scope endRestartGroup hands back: d is its restart block (updateScope), f sets it. */
    class RestartScope(val scope: ScopeUpdateScope) {
        var d: Any? = null
            set(value) {
                field = value
                @Suppress("UNCHECKED_CAST")
                scope.updateScope(value as (Composer, Int) -> Unit)
            }

        /** updateScope(block) */
        fun f(block: Any?) {
            d = block
        }
    }

    companion object {
        /** The served composer behind a composer argument, wrapped or not. */
        @JvmStatic
        fun composerOf(composer: Any?): Composer = if (composer is q_2) composer.composer else composer as Composer
    }
}
