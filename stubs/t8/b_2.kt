// Stands for androidx.compose.ui.graphics.Brush.Companion as the shrunk build names it (t8.b_2):
// f = verticalGradient(colors), the colors boxed as u0.u_2.
package t8

import androidx.compose.ui.graphics.Brush

object b_2 {
    /** Brush.verticalGradient(colors) */
    @JvmStatic
    fun f(colors: List<u0.u_2>): Brush = Brush.verticalGradient(colors.map { it.color })
}
