// Stands for the project's TextPageDialog as R8 merged it into a glide class (com.bumptech.glide.d_2.M),
// called with the composer second.
package com.bumptech.glide

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer

object d_2 {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun M(changed: Int, composer: Any?, onDismiss: () -> Any?, content: Any) {
        val body: @Composable () -> Unit = {
            app.ui.TextPageDialog({ onDismiss() }) { (content as (Composer, Int) -> Unit)(currentComposer, 0) }
        }
        (body as (Composer, Int) -> Unit)(a0.q_2.composerOf(composer), 0)
    }
}
