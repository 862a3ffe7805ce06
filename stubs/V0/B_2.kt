// Stands for androidx.compose.ui.text.SpanStyle's constructor with a defaults mask as the shrunk build
// names it (V0.B_2): color, fontSize and fontWeight (colors and sizes packed into longs) are taken
// unless their mask bit (0, 1, 2) is set; the shrunk calls default every other parameter.
package V0

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import e2.r_2

fun B_2(
    color: Long, fontSize: Long, fontWeight: FontWeight?, fontStyle: Any?, fontSynthesis: Any?, fontFamily: Any?,
    fontFeatureSettings: String?, letterSpacing: Long, baselineShift: Any?, textGeometricTransform: Any?,
    localeList: Any?, background: Long, textDecoration: Any?, shadow: Any?, mask: Int
): SpanStyle {
    fun given(bit: Int) = mask and (1 shl bit) == 0
    return SpanStyle(
        color = if (given(0)) Color(color.toULong()) else Color.Unspecified,
        fontSize = if (given(1)) r_2.unpack(fontSize) else TextUnit.Unspecified,
        fontWeight = if (given(2)) fontWeight else null
    )
}
