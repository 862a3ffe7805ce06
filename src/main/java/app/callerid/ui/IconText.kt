/*
 * Draws a row of an icon and a text in one packed color, for callers that pass the composer
 * explicitly. The body is built as a composable lambda and then run with that composer.
 */
package app.callerid.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp

object IconTextKt {
    /** An icon and its text in one row, both in [color] (packed), with the composer the compiled caller hands over. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun IconText(icon: ImageVector, text: String, color: Long, composer: Any?, changed: Int) {
        val body: @Composable () -> Unit = {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // Color(color.toULong()) reads the Long as Compose's packed color value, so the
                // icon and the text get exactly the same color.
                Icon(icon, contentDescription = null, tint = Color(color.toULong()))
                Spacer(androidx.compose.ui.Modifier.width(8.dp))
                Text(text, color = Color(color.toULong()))
            }
        }
        (body as (Composer, Int) -> Unit)(a0.q_2.composerOf(composer), 0)
    }
}
