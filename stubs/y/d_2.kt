// Stands for androidx.compose.animation.core.AnimationSpecKt as the shrunk build names it (y.d_2):
// r = tween(durationMillis, delayMillis, easing) with a defaults mask (2 delay, 4 easing).
package y

import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.tween

object d_2 {
    @JvmStatic
    fun <T> r(durationMillis: Int, delayMillis: Int, easing: Easing?, mask: Int): TweenSpec<T> = tween(
        durationMillis,
        if (mask and 2 != 0) 0 else delayMillis,
        if (mask and 4 != 0 || easing == null) FastOutSlowInEasing else easing
    )
}
