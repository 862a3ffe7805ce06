// Stands for androidx.compose.ui.graphics.Color by the readable names app/ui/screens/ScreenContent.kt
// calls it: ColorConstants.BASE (Color.White, packed) and ColorFactory.fromArgb (Color(argb)).
package graphics

import androidx.compose.ui.graphics.Color

object ColorConstants {
    val BASE: Long = Color.White.value.toLong()
}

object ColorFactory {
    fun fromArgb(argb: Long): Color = Color(argb)
}
