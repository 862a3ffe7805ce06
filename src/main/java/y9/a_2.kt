package y9

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

/** The app's theme colours as the screens read them by letter: packed colour longs, b the light background's gradient. */
object a_2 {
    @JvmField val a: Long = Color(0xFF6200EE).value.toLong()
    @JvmField val b: Brush = Brush.verticalGradient(listOf(Color(0xFFF3EDFF), Color(0xFFFFFFFF)))
    @JvmField val c: Long = Color(0xFF1C1C1E).value.toLong()
    @JvmField val f: Long = Color(0xFF3A3A3C).value.toLong()
    @JvmField val i: Long = Color(0xFF2C2C2E).value.toLong()
    @JvmField val j: Long = Color(0xFFE0E0E0).value.toLong()
    @JvmField val k: Long = Color(0xFF3A3A3C).value.toLong()
    @JvmField val m: Long = Color(0xFFE5E5EA).value.toLong()
    @JvmField val o: Long = Color(0xFF6E6E73).value.toLong()
    @JvmField val p: Long = Color(0xFF8E8E93).value.toLong()
    @JvmField val s: Long = Color(0xFFFFC107).value.toLong()
    @JvmField val z: Long = Color(0xFFE5E5EA).value.toLong()
}
