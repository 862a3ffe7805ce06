// Stands for androidx.compose.material3.IconKt as the shrunk build names it (Y.C0_2): Icon called
// with an explicit composer, the tint packed into a long and a mask saying which parameters take
// their defaults.
package Y

import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

object C0_2 {
    /** Icon(imageVector, contentDescription, modifier, tint); bits 2 and 3 of defaults: modifier, tint. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "CAST_NEVER_SUCCEEDS")
    fun a(
        imageVector: ImageVector, contentDescription: String?, modifier: Modifier?, tint: Long,
        composer: Any?, changed: Int, defaults: Int
    ) {
        val content: @Composable () -> Unit = {
            Icon(
                imageVector,
                contentDescription,
                if (defaults and 4 == 0 && modifier != null) modifier else Modifier,
                if (defaults and 8 == 0) Color(tint.toULong()) else LocalContentColor.current,
            )
        }
        (content as (Composer, Int) -> Unit)(a0.q_2.composerOf(composer), 0)
    }

    /** Icon(painter, contentDescription, modifier, tint); bits 2 and 3 of defaults: modifier, tint. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "CAST_NEVER_SUCCEEDS")
    fun b(
        painter: androidx.compose.ui.graphics.painter.Painter, contentDescription: String?, modifier: Modifier?,
        tint: Long, composer: Any?, changed: Int, defaults: Int
    ) {
        val content: @Composable () -> Unit = {
            Icon(
                painter,
                contentDescription,
                if (defaults and 4 == 0 && modifier != null) modifier else Modifier,
                if (defaults and 8 == 0) Color(tint.toULong()) else LocalContentColor.current,
            )
        }
        (content as (Composer, Int) -> Unit)(a0.q_2.composerOf(composer), 0)
    }
}
