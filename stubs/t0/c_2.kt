// Stands for androidx.compose.ui.geometry.Offset's accessors as the shrunk build names them
// (t0.c_2): d = x, e = y of a packed offset.
package t0

object c_2 {
    @JvmStatic
    fun d(offset: Long): Float = Float.fromBits((offset shr 32).toInt())

    @JvmStatic
    fun e(offset: Long): Float = Float.fromBits(offset.toInt())
}
