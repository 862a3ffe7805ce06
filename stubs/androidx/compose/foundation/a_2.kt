// Stands for androidx.compose.foundation's BackgroundKt and ClickableKt as the shrunk build names
// their merged holder (androidx.compose.foundation.a_2): a = background(brush), b =
// background(color, shape), d = clickable with interaction source and indication, f = clickable with a
// defaults mask; colors come as packed longs.
package androidx.compose.foundation

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

object a_2 {
    /** Modifier.background(brush) */
    @JvmStatic
    fun a(modifier: Modifier, brush: Brush): Modifier = modifier.background(brush)

    /** Modifier.background(color, shape) */
    @JvmStatic
    fun b(modifier: Modifier, color: Long, shape: Shape): Modifier = modifier.background(Color(color.toULong()), shape)

    /** Modifier.clickable(enabled, onClickLabel, onClick) with a mask: 1 enabled, 2 onClickLabel defaulted */
    @JvmStatic
    fun f(modifier: Modifier, enabled: Boolean, onClickLabel: String?, onClick: () -> Any?, mask: Int): Modifier =
        modifier.clickable(
            enabled = if (mask and 1 != 0) true else enabled,
            onClickLabel = if (mask and 2 != 0) null else onClickLabel
        ) { onClick() }

    /** Modifier.clickable(interactionSource, indication, enabled, onClickLabel, role, onClick) */
    @JvmStatic
    fun d(
        modifier: Modifier, interactionSource: androidx.compose.foundation.interaction.MutableInteractionSource?,
        indication: Indication?, enabled: Boolean, onClickLabel: String?, role: androidx.compose.ui.semantics.Role?,
        onClick: () -> Any?
    ): Modifier = modifier.clickable(interactionSource, indication, enabled, onClickLabel, role) { onClick() }
}
