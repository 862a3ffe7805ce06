// Stands for androidx.compose.material3.SurfaceKt as the shrunk build names it (Y.P1_2): a = Surface
// (modifier, shape, color, contentColor, tonalElevation, shadowElevation, content) called with an
// explicit composer, colors packed into longs, elevations in dp as floats, and a defaults mask.
package Y

import a0.q_2
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

object P1_2 {
    /** Bits of mask: 0 modifier, 1 shape, 2 color, 3 contentColor, 4 tonalElevation, 5 shadowElevation defaulted. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun a(
        modifier: Modifier?, shape: Shape?, color: Long, contentColor: Long, tonalElevation: Float,
        shadowElevation: Float, content: Any, composer: Any?, changed: Int, mask: Int
    ) {
        fun given(bit: Int) = mask and (1 shl bit) == 0
        val body: @Composable () -> Unit = {
            val surfaceColor = if (given(2)) Color(color.toULong()) else MaterialTheme.colorScheme.surface
            Surface(
                if (given(0) && modifier != null) modifier else Modifier,
                if (given(1) && shape != null) shape else RectangleShape,
                surfaceColor,
                if (given(3)) Color(contentColor.toULong()) else contentColorFor(surfaceColor),
                if (given(4)) tonalElevation.dp else 0.dp,
                if (given(5)) shadowElevation.dp else 0.dp
            ) { (content as (Composer, Int) -> Unit)(currentComposer, 0) }
        }
        (body as (Composer, Int) -> Unit)(q_2.composerOf(composer), 0)
    }
}
