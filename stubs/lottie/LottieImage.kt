// Stands for Lottie's Compose animation (com.airbnb.lottie.compose: LottieCompositionSpec.RawRes,
// rememberLottieComposition, LottieAnimation), which no served library provides: the raw animation
// is not played, and its place keeps the size its modifier gives. Called with an explicit composer.
package lottie

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier

object LottieImage {
    /** LottieCompositionSpec.RawRes(resId) */
    class RawRes(val resId: Int)

    /** rememberLottieComposition(spec): here the spec itself, at once. */
    @JvmStatic
    fun composition(spec: RawRes, composer: Any?): State<RawRes?> = mutableStateOf(spec)

    /** LottieAnimation(composition, modifier): an empty box of the modifier's size. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun animation(composition: Any?, modifier: Modifier, composer: Any?, changed: Int) {
        val content: @Composable () -> Unit = { Box(modifier) }
        (content as (Composer, Int) -> Unit)(a0.q_2.composerOf(composer), 0)
    }
}
