// Stands for a holder R8 merged into a glide class (com.bumptech.glide.d_2): d0 = a material icon getter
// (the second-number settings' auto-recording row; Icons.Filled.Mic stands in), e0 the person icon; project code: M the
// TextPageDialog, called with the composer second; K and L two boolean-state setters.
package com.bumptech.glide

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Mic
import androidx.compose.material.icons.filled.Person
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.vector.ImageVector

object d_2 {
    @JvmStatic
    fun d0(): ImageVector = Icons.Filled.Mic

    /** the person icon (the contact avatar's stand-in picture) */
    @JvmStatic
    fun e0(): ImageVector = Icons.Filled.Person

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun M(changed: Int, composer: Any?, onDismiss: () -> Any?, content: Any) {
        val body: @Composable () -> Unit = {
            app.ui.TextPageDialog({ onDismiss() }) { (content as (Composer, Int) -> Unit)(currentComposer, 0) }
        }
        (body as (Composer, Int) -> Unit)(a0.q_2.composerOf(composer), 0)
    }

    /** The project's flag setter (as ScreenHelpersKt's setVisibleFlag): state.value = value */
    @JvmStatic
    fun K(state: androidx.compose.runtime.MutableState<in Boolean>, value: Boolean) {
        state.value = value
    }

    /** The project's second flag setter, the same write */
    @JvmStatic
    fun L(state: androidx.compose.runtime.MutableState<in Boolean>, value: Boolean) {
        state.value = value
    }
}
