// Stands for androidx.compose.animation's slideInVertically / slideOutVertically (offset function,
// animation spec), by the readable names app/callerid/contact/ContactSearchContent.kt calls them.
package transitions

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.ui.unit.IntOffset

object Transitions {
    fun enter(offset: (Int) -> Int, spec: FiniteAnimationSpec<IntOffset>): EnterTransition = slideInVertically(spec, offset)

    fun exit(offset: (Int) -> Int, spec: FiniteAnimationSpec<IntOffset>): ExitTransition = slideOutVertically(spec, offset)
}
