// Stands for androidx.compose.animation.EnterExitTransitionKt as the shrunk build names it (x.A_2):
// d = fadeIn(animationSpec, initialAlpha), e = fadeOut(animationSpec, targetAlpha), each with a
// defaults mask (2 the alpha); a fade-in comes back as In, whose a is EnterTransition.plus;
// j = slideInVertically(initialOffsetY) with the default animation.
package x

import androidx.compose.animation.shrinkVertically
import androidx.compose.animation.expandVertically
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically

object A_2 {
    class In(val transition: EnterTransition) {
        /** EnterTransition.plus */
        fun a(other: EnterTransition): EnterTransition = transition + other
    }

    @JvmStatic
    fun d(animationSpec: FiniteAnimationSpec<Float>, mask: Int): In = In(fadeIn(animationSpec))

    @JvmStatic
    fun e(animationSpec: FiniteAnimationSpec<Float>, mask: Int): ExitTransition = fadeOut(animationSpec)

    /** expandVertically() with its defaults */
    @JvmStatic
    fun c(): EnterTransition = expandVertically()

    /** shrinkVertically(...) with a defaults mask (15: all defaulted) */
    @JvmStatic
    fun h(animationSpec: Any?, mask: Int): ExitTransition = shrinkVertically()

    /** slideInVertically(initialOffsetY = offset) */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun j(offset: Function1<*, *>): EnterTransition = slideInVertically(initialOffsetY = { (offset as (Any?) -> Any?)(it) as Int })
}
