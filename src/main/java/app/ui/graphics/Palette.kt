package app.ui.graphics

import androidx.compose.ui.graphics.Color

/** The widgets' icon tints: black by day and white by night, as the search widget's icons are tinted. */
object Palette {
    val dayTint: Color = Color.Black
    val nightTint: Color = Color.White
}
