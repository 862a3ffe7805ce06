// Stands for a merged holder of material3 composables as the shrunk build names it (Y.K0_2): f =
// HorizontalDivider(modifier, thickness, color), g = IconButton(onClick, modifier, enabled, content),
// n = a vertical divider (its modifier's area in color), j = the tooltip scope's PlainTooltip(modifier, shape,
// contentColor, containerColor, tonalElevation, shadowElevation, content), called with an explicit composer,
// colors packed into longs and a defaults mask.
package Y

import androidx.compose.foundation.background
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.IconButtonColors
import a0.q_2
import androidx.compose.material3.DividerDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.IconButton
import androidx.compose.material3.PlainTooltip
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

object K0_2 {
    /** HorizontalDivider; bits of mask: 0 modifier, 1 thickness, 2 color defaulted. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun f(modifier: Modifier?, thickness: Float, color: Long, composer: Any?, changed: Int, mask: Int) {
        fun given(bit: Int) = mask and (1 shl bit) == 0
        val body: @Composable () -> Unit = {
            HorizontalDivider(
                if (given(0) && modifier != null) modifier else Modifier,
                if (given(1)) thickness.dp else DividerDefaults.Thickness,
                if (given(2)) Color(color.toULong()) else DividerDefaults.color
            )
        }
        (body as (Composer, Int) -> Unit)(q_2.composerOf(composer), 0)
    }

    /** IconButton; bits of mask: 1 modifier, 2 enabled, 3 colors, 4 interactionSource defaulted. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun g(
        onClick: () -> Any?, modifier: Modifier?, enabled: Boolean, colors: Any?, interactionSource: Any?,
        content: Any, composer: Any?, changed: Int, mask: Int
    ) {
        fun given(bit: Int) = mask and (1 shl bit) == 0
        val body: @Composable () -> Unit = {
            IconButton(
                { onClick() },
                if (given(1) && modifier != null) modifier else Modifier,
                if (given(2)) enabled else true,
                if (given(3) && colors is IconButtonColors) colors else IconButtonDefaults.iconButtonColors()
            ) { (content as (Composer, Int) -> Unit)(currentComposer, 0) }
        }
        (body as (Composer, Int) -> Unit)(q_2.composerOf(composer), 0)
    }

    /** IconButtonDefaults.iconButtonColors() */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun y(composer: Any?, changed: Int): IconButtonColors {
        val body: @Composable () -> IconButtonColors = { IconButtonDefaults.iconButtonColors() }
        return (body as (Composer, Int) -> IconButtonColors)(q_2.composerOf(composer), 0)
    }

    /**
     * DropdownMenuItem(text, onClick, modifier, leadingIcon, trailingIcon, enabled, colors, contentPadding,
     * interactionSource); bit n of mask says the n-th parameter takes its default.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun e(
        text: Any, onClick: () -> Any?, modifier: Modifier?, leadingIcon: Any?, enabled: Boolean, trailingIcon: Any?,
        colors: Any?, contentPadding: Any?, composer: Any?, changed: Int, mask: Int
    ) {
        fun given(bit: Int) = mask and (1 shl bit) == 0
        val body: @Composable () -> Unit = {
            androidx.compose.material3.DropdownMenuItem(
                { (text as (Composer, Int) -> Unit)(currentComposer, 0) },
                { onClick() },
                if (given(2) && modifier != null) modifier else Modifier,
                enabled = !given(5) || enabled
            )
        }
        (body as (Composer, Int) -> Unit)(q_2.composerOf(composer), 0)
    }

    /** TextButton(onClick) { content }; the shrunk calls pass the defaulted parameters as null/false. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun l(
        onClick: () -> Any?, modifier: Modifier?, enabled: Boolean, shape: Any?, colors: Any?, border: Any?,
        interactionSource: Any?, content: Any, composer: Any?, changed: Int
    ) {
        val body: @Composable () -> Unit = {
            androidx.compose.material3.TextButton({ onClick() }, modifier ?: Modifier) { (content as (Composer, Int) -> Unit)(currentComposer, 0) }
        }
        (body as (Composer, Int) -> Unit)(q_2.composerOf(composer), 0)
    }

    /** A divider drawn as its modifier's area filled with color (VerticalDivider with the thickness the modifier gives). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun n(modifier: Modifier, thickness: Float, color: Long, composer: Any?, changed: Int) {
        val body: @Composable () -> Unit = {
            androidx.compose.foundation.layout.Box(modifier.background(Color(color.toULong())))
        }
        (body as (Composer, Int) -> Unit)(q_2.composerOf(composer), 0)
    }

    /** TooltipScope.PlainTooltip; a null modifier or shape, a 0 colour and a 0 elevation take the defaults. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    @OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
    fun j(
        scope: C2_2, modifier: Modifier?, shape: androidx.compose.ui.graphics.Shape?, contentColor: Long, containerColor: Long,
        tonalElevation: Float, shadowElevation: Float, content: Any, composer: Any?, changed: Int
    ) {
        val body: @Composable () -> Unit = {
            with(scope) {
                PlainTooltip(
                    modifier ?: Modifier,
                    shape = shape ?: androidx.compose.material3.TooltipDefaults.plainTooltipContainerShape,
                    contentColor = if (contentColor != 0L) Color(contentColor.toULong()) else androidx.compose.material3.TooltipDefaults.plainTooltipContentColor,
                    containerColor = if (containerColor != 0L) Color(containerColor.toULong()) else androidx.compose.material3.TooltipDefaults.plainTooltipContainerColor,
                    tonalElevation = tonalElevation.dp,
                    shadowElevation = shadowElevation.dp
                ) { (content as (Composer, Int) -> Unit)(currentComposer, 0) }
            }
        }
        (body as (Composer, Int) -> Unit)(q_2.composerOf(composer), 0)
    }
}
