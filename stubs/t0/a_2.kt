// Stands for androidx.compose.ui.geometry's packed-pair accessors as the shrunk build names their
// holder (t0.a_2): b = the first (width/x), c = the second (height/y) float of a packed long.
package t0

object a_2 {
    @JvmStatic
    fun b(packed: Long): Float = Float.fromBits((packed shr 32).toInt())

    @JvmStatic
    fun c(packed: Long): Float = Float.fromBits(packed.toInt())
}
