// Stands for androidx.compose.ui.graphics.Color's companion as the shrunk build names it (u0.u_2):
// named colors as packed color values.
package u0

import androidx.compose.ui.graphics.Color

object u_2 {
    /** Color.Transparent */
    @JvmField
    val k: Long = Color.Transparent.value.toLong()
}
