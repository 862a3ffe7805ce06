// Stands for androidx.compose.ui.graphics' merged ColorKt/RectangleShapeKt holder as the shrunk build
// names it (u0.J_2): a = RectangleShape.
package u0

import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape

object J_2 {
    @JvmField val a: Shape = RectangleShape

    /** Color.Red, packed */
    @JvmStatic
    fun w(): Long = androidx.compose.ui.graphics.Color.Red.value.toLong()
}
