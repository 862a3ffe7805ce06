package app.ui.text

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.TextUnit
import androidx.glance.text.Text
import androidx.glance.text.TextStyle
import androidx.glance.unit.ColorProvider

/** A widget's label: [text] at [size] in [color]. Glance takes no font resources, so [font] is not applied. */
@Composable
@Suppress("UNUSED_PARAMETER")
fun ClearButton(text: String, font: Int, size: TextUnit, color: ColorProvider, context: Context) {
    Text(text, style = TextStyle(color = color, fontSize = size))
}
