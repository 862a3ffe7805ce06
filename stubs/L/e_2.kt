// Stands for androidx.compose.foundation.shape.RoundedCornerShapeKt as the shrunk build names it
// (L.e_2): a = CircleShape, a(dp) = RoundedCornerShape(dp), a(percent) = RoundedCornerShape(percent), b = RoundedCornerShape(topStart, topEnd).
package L

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

object e_2 {
    /** CircleShape */
    @JvmField
    val a: RoundedCornerShape = CircleShape

    /** RoundedCornerShape(size.dp) */
    @JvmStatic
    fun a(size: Float): RoundedCornerShape = RoundedCornerShape(size.dp)

    /** RoundedCornerShape(percent) */
    @JvmStatic
    fun a(percent: Int): RoundedCornerShape = RoundedCornerShape(percent)

    /** RoundedCornerShape(topStart = topStart.dp, topEnd = topEnd.dp) */
    @JvmStatic
    fun b(topStart: Float, topEnd: Float): RoundedCornerShape =
        RoundedCornerShape(topStart = topStart.dp, topEnd = topEnd.dp)
}
