// Stands for androidx.compose.foundation's BorderKt as the shrunk build names it (e2.c_2):
// w = Modifier.border(width, color, shape), the color as a packed long.
package e2

import androidx.compose.foundation.border
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

object c_2 {
    /** Modifier.border(width.dp, color, shape) */
    @JvmStatic
    fun w(modifier: Modifier, width: Float, color: Long, shape: Shape): Modifier =
        modifier.border(width.dp, Color(color.toULong()), shape)
}
