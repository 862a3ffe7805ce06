package app.ui.text

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.glance.text.Text
import androidx.glance.text.TextStyle
import androidx.glance.unit.ColorProvider

/** The widgets' text, as their compiled rows call it with their composer. */
object FontText {
    /**
     * [text] at the packed [size] (e2.r_2) in the packed [color]; an empty or null text draws nothing.
     * Glance takes no font resources, so [font] is not applied.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun Text(
        text: String?, font: Int, size: Long, weight: Any?, color: Long, background: Long, context: Context,
        composer: Any?, changed: Int, defaults: Int,
    ) {
        val body: @Composable () -> Unit = {
            if (!text.isNullOrEmpty()) {
                Text(text, style = TextStyle(color = ColorProvider(Color(color.toULong())), fontSize = e2.r_2.unpack(size)))
            }
        }
        (body as (Composer, Int) -> Unit)(a0.q_2.composerOf(composer), 0)
    }
}
