// Stands for androidx.compose.material3.IconButtonColors as the shrunk build names it (Y.z0_2): b =
// copy(containerColor, contentColor, disabledContainerColor, disabledContentColor) with colors packed into
// longs and a defaults mask (bits 1-3 the last three).
package Y

import androidx.compose.material3.IconButtonColors
import androidx.compose.ui.graphics.Color

object z0_2 {
    @JvmStatic
    fun b(colors: IconButtonColors, containerColor: Long, contentColor: Long, disabledContainerColor: Long, mask: Int): IconButtonColors {
        fun color(bit: Int, packed: Long) = if (mask and (1 shl bit) != 0) Color.Unspecified else Color(packed.toULong())
        return colors.copy(color(0, containerColor), color(1, contentColor), color(2, disabledContainerColor))
    }
}
