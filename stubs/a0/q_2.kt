// Stands for androidx.compose.runtime.ComposerImpl as the shrunk build names it (a0.q_2): the running
// composer, called by its one-letter members. Code that cast the composer to it wraps it instead.
package a0

import androidx.compose.material3.ColorScheme
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.InternalComposeApi

class q_2(composer: Any?) {
    val composer: Composer = composer as Composer

    /** getSkipping */
    fun C(): Boolean = composer.skipping

    /** skipToGroupEnd */
    fun P() = composer.skipToGroupEnd()

    /** consume; a color scheme comes back as its short-name adapter Y.k0_2. */
    @OptIn(InternalComposeApi::class)
    fun k(local: CompositionLocal<*>): Any? {
        val value = composer.consume(local)
        return if (value is ColorScheme) Y.k0_2(value) else value
    }

    /** startReplaceGroup */
    fun W(key: Int) = composer.startReplaceGroup(key)

    /** end(isNode): endNode, else the end of a replace group */
    fun p(isNode: Boolean) = if (isNode) composer.endNode() else composer.endReplaceGroup()

    /** rememberedValue */
    fun L(): Any? = composer.rememberedValue()

    /** updateRememberedValue */
    fun g0(value: Any?) = composer.updateRememberedValue(value)

    /** changed(Object) */
    fun f(value: Any?): Boolean = composer.changed(value)

    /** changedInstance */
    fun h(value: Any?): Boolean = composer.changedInstance(value)

    companion object {
        /** The served composer behind a composer argument, wrapped or not. */
        @JvmStatic
        fun composerOf(composer: Any?): Composer = if (composer is q_2) composer.composer else composer as Composer
    }
}
