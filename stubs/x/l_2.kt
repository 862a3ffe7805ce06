// Stands for androidx.compose.animation.AnimatedContentTransitionScope's slides as the shrunk build
// names them (x.l_2): g = slideIntoContainer, h = slideOutOfContainer, towards a SlideDirection by
// its number (0 Left, 1 Right, 2 Up, 3 Down, 4 Start, 5 End).
package x

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.AnimatedContentTransitionScope.SlideDirection
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.ui.unit.IntOffset

object l_2 {
    private fun direction(value: Int) = when (value) {
        0 -> SlideDirection.Left
        1 -> SlideDirection.Right
        2 -> SlideDirection.Up
        3 -> SlideDirection.Down
        4 -> SlideDirection.Start
        else -> SlideDirection.End
    }

    @JvmStatic
    fun g(scope: AnimatedContentTransitionScope<*>, towards: Int, spec: FiniteAnimationSpec<IntOffset>): EnterTransition =
        scope.slideIntoContainer(direction(towards), spec)

    @JvmStatic
    fun h(scope: AnimatedContentTransitionScope<*>, towards: Int, spec: FiniteAnimationSpec<IntOffset>): ExitTransition =
        scope.slideOutOfContainer(direction(towards), spec)
}
