// Stands for androidx.compose.ui.graphics.SolidColor as the shrunk build names it (u0.Q_2), built
// from a packed color long.
package u0

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor

fun Q_2(color: Long): SolidColor = SolidColor(Color(color.toULong()))
