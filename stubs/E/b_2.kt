// Stands for androidx.compose.foundation.layout.SpacerKt as the shrunk build names it (E.b_2):
// b = Spacer(modifier) called with an explicit composer.
package E

import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object b_2 {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun b(composer: Any?, modifier: Modifier) {
        val content: @Composable () -> Unit = { Spacer(modifier) }
        (content as (Composer, Int) -> Unit)(a0.q_2.composerOf(composer), 0)
    }
}
