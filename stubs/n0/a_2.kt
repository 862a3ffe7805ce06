// Stands for androidx.compose.ui.ComposedModifierKt as the shrunk build names it (n0.a_2):
// d = Composer.materialize(modifier).
package n0

import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize

object a_2 {
    @JvmStatic
    fun d(composer: Any?, modifier: Modifier): Modifier = a0.q_2.composerOf(composer).materialize(modifier)
}
