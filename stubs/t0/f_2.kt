// Stands for androidx.compose.ui.geometry.Size's accessors as the shrunk build names them
// (t0.f_2): d = width, b = height of a packed size.
package t0

object f_2 {
    @JvmStatic
    fun d(size: Long): Float = Float.fromBits((size shr 32).toInt())

    @JvmStatic
    fun b(size: Long): Float = Float.fromBits(size.toInt())
}
