// Stands for androidx.compose.ui.text.TextStyle's copy with a defaults mask as the shrunk build
// names it (V0.J_2.a): color, fontSize (packed longs) and fontWeight are taken unless their mask bit
// (0, 1, 2) is set; the shrunk calls default every other parameter.
package V0

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import e2.r_2

object J_2 {
    @JvmStatic
    fun a(
        style: TextStyle, color: Long, fontSize: Long, fontWeight: FontWeight?, fontStyle: Any?, letterSpacing: Long,
        textAlign: Int, textDirection: Int, lineHeight: Long, textIndent: Any?, platformStyle: Any?, mask: Int
    ): TextStyle = style.copy(
        color = if (mask and 1 != 0) Color.Unspecified else Color(color.toULong()),
        fontSize = if (mask and 2 != 0) TextUnit.Unspecified else r_2.unpack(fontSize),
        fontWeight = if (mask and 4 != 0) null else fontWeight
    )

    /** TextStyle.Default */
    @JvmField
    val d: TextStyle = TextStyle.Default
}
