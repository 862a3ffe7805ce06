// Stands for TextStyle.copy with a defaults mask (V0.J_2.a), by the readable name
// app/ui/screens/ScreenContent.kt calls it.
package text

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight

object TextStyleSpec {
    fun copyWith(
        style: TextStyle, color: Long, fontSize: Long, fontWeight: FontWeight?, fontStyle: Any?, letterSpacing: Long,
        textAlign: Int, textDirection: Int, lineHeight: Long, textIndent: Any?, platformStyle: Any?, mask: Int
    ): TextStyle = V0.J_2.a(style, color, fontSize, fontWeight, fontStyle, letterSpacing, textAlign, textDirection, lineHeight,
        textIndent, platformStyle, mask)
}
