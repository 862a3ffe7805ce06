// Stands for the app's ActionButton (CallerIdComposablesKt.ActionButton, still unbuilt) called with an
// explicit composer, colors as packed longs (or Color), and a mask whose bit n says the n-th parameter
// takes its default; the body is that composable's, to hand on to it once its file is built.
package app.ui.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

object Buttons {
    @Suppress("UNCHECKED_CAST")
    fun ActionButton(
        text: String, onClick: Any, modifier: Modifier?, color: Any, alpha: Float, contentColor: Any,
        leadingIcon: Any?, trailingIcon: Any?, fontSize: Long, fillMaxWidth: Boolean, enabled: Boolean,
        fontWeight: FontWeight?, subtitle: String?, height: Float, composer: Any?, changed: Int, changed1: Int, mask: Int
    ) {
        fun given(bit: Int) = mask and (1 shl bit) == 0
        val buttonColor = if (given(3)) colorOf(color) else Color(0xFF2A2A2A)
        val textColor = if (given(5)) colorOf(contentColor) else Color.White
        val size = if (given(8)) e2.r_2.unpack(fontSize) else 14.sp
        val weight = if (given(11) && fontWeight != null) fontWeight else FontWeight.Medium
        val line = if (given(12) && subtitle != null) subtitle else ""
        val content: @Composable () -> Unit = {
            Button(
                onClick = { (onClick as () -> Any?).invoke() },
                modifier = (if (given(2) && modifier != null) modifier else Modifier)
                    .height(48.dp)
                    .then(if (!given(9) || fillMaxWidth) Modifier.fillMaxWidth() else Modifier)
                    .clip(RoundedCornerShape(10.dp)),
                enabled = !given(10) || enabled,
                shape = RectangleShape,
                colors = ButtonDefaults.buttonColors(
                    containerColor = buttonColor.copy(alpha = if (given(4)) alpha else 1.0f),
                    contentColor = textColor
                )
            ) {
                if (given(6)) (leadingIcon as? @Composable () -> Unit)?.invoke()
                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    Text(text = text, color = textColor, fontSize = size, fontWeight = weight)
                    if (line.isNotEmpty()) {
                        Text(text = line, color = textColor, fontSize = size)
                    }
                }
                if (given(7)) (trailingIcon as? @Composable () -> Unit)?.invoke()
            }
        }
        (content as (Composer, Int) -> Unit)(a0.q_2.composerOf(composer), 0)
    }

    private fun colorOf(value: Any): Color = if (value is Color) value else Color((value as Long).toULong())
}
