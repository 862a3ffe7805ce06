// Stands for androidx.compose.ui.graphics.TransformOrigin's companion as the shrunk build names it
// (u0.T): b = TransformOrigin.Center, packed (pivot x in the high 32 bits, y in the low).
package u0

import androidx.compose.ui.graphics.TransformOrigin

object T {
    @JvmField
    val b: Long = TransformOrigin.Center.let {
        (it.pivotFractionX.toRawBits().toLong() shl 32) or (it.pivotFractionY.toRawBits().toLong() and 0xffffffffL)
    }
}
