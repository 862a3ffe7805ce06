// Stands for androidx.glance's ImageKt as the shrunk build names it (e2.u_2): h = Image(provider, contentDescription,
// modifier, contentScale, colorFilter), called with an explicit composer and a defaults mask (bit 2 modifier,
// 3 contentScale, 4 colorFilter); t = the setter of a Boolean state that the shrunk build merged into this holder
// (LocaleCodeHandler's confirm flag).
package e2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.glance.ColorFilter
import androidx.glance.GlanceModifier
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.layout.ContentScale

object u_2 {
    @JvmStatic
    fun t(state: androidx.compose.runtime.MutableState<Boolean>, value: Boolean) {
        state.value = value
    }

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun h(
        provider: ImageProvider, contentDescription: String?, modifier: GlanceModifier?, contentScale: Int,
        colorFilter: ColorFilter?, composer: Any?, changed: Int, mask: Int
    ) {
        fun given(bit: Int) = mask and (1 shl bit) == 0
        val body: @Composable () -> Unit = {
            Image(
                provider, contentDescription,
                if (given(2) && modifier != null) modifier else GlanceModifier,
                if (given(3)) ContentScale(contentScale) else ContentScale.Fit,
                if (given(4)) colorFilter else null
            )
        }
        (body as (Composer, Int) -> Unit)(a0.q_2.composerOf(composer), 0)
    }
}
