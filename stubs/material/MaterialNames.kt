// Stands for material3 by the readable names app/ui/screens/ScreenContent.kt calls it:
// ColorSchemeLocal/ContentColorLocal (LocalColorScheme, LocalTypography), ColorSchemeHolder and
// TextStyleHolder (ColorScheme, Typography) with the colors and styles it reads, TextViews.text
// (Text, as Y.y2_2) and Icon2.icon (Icon, as Y.C0_2), each with an explicit composer.
package material

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight

typealias ColorSchemeHolder = ColorScheme
typealias TextStyleHolder = Typography

val ColorScheme.primaryColor: Long get() = primary.value.toLong()
val ColorScheme.onPrimaryColor: Long get() = onPrimary.value.toLong()
val Typography.titleStyle: TextStyle get() = bodyLarge
val Typography.headlineStyle: TextStyle get() = titleMedium
val Typography.bodyStyle: TextStyle get() = bodyMedium

object ColorSchemeLocal {
    val key = Y.m0_2.a
}

object ContentColorLocal {
    val key = Y.L2_2.a
}

object TextViews {
    fun text(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, fontWeight: FontWeight?,
        letterSpacing: Long, textAlign: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean,
        maxLines: Int, minLines: Int, style: TextStyle?, composer: Composer, changed: Int, changed1: Int,
        defaults: Int
    ) = Y.y2_2.b(text, modifier, color, fontSize, fontWeight, letterSpacing, textAlign, lineHeight, overflow, softWrap,
        maxLines, minLines, style, composer, changed, changed1, defaults)
}

object Icon2 {
    fun icon(imageVector: ImageVector, contentDescription: String?, modifier: Modifier?, tint: Long, composer: Composer, changed: Int, defaults: Int) =
        Y.C0_2.a(imageVector, contentDescription, modifier, tint, composer, changed, defaults)
}
