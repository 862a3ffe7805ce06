// Stands for androidx.compose.ui.graphics.Color as the shrunk build names it (u0.u_2): a color
// boxed from its packed long, and its companion's constants by letter (b Black, d Gray, f White,
// g Red, k Transparent, c LightGray, a guess) with b(color, alpha) = Color.copy(alpha), all as packed longs.
package u0

import androidx.compose.ui.graphics.Color

class u_2(val value: Long) {
    /** the packed color (Color.value) */
    val a: Long get() = value
    val color: Color get() = Color(value.toULong())

    companion object {
        @JvmField val b: Long = Color.Black.value.toLong()
        @JvmField val d: Long = Color.Gray.value.toLong()
        @JvmField val c: Long = Color.LightGray.value.toLong()
        @JvmField val f: Long = Color.White.value.toLong()
        @JvmField val g: Long = Color.Red.value.toLong()
        @JvmField val k: Long = Color.Transparent.value.toLong()

        /** Color.copy(alpha = alpha) */
        @JvmStatic
        fun b(color: Long, alpha: Float): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()
        @JvmField val l: Long = Color.Unspecified.value.toLong()
        /** Color's equality of two packed colors */
        @JvmStatic fun c(a: Long, b: Long): Boolean = Color(a.toULong()) == Color(b.toULong())
        /** Color.toString of a packed color */
        @JvmStatic fun i(color: Long): String = Color(color.toULong()).toString()
    }
}
