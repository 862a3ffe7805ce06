// Stands for the app's ActionButton (CallerIdComposablesKt.ActionButton, still unbuilt): the composable
// itself (its body, to hand on to it once its file is built) and its explicit-composer form, colors as
// packed longs (or Color) and a mask whose bit n says the n-th parameter takes its default.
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
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

object Buttons {
    /** CallerIdComposablesKt.ActionButton itself (same parameters and defaults). */
    @Composable
    fun ActionButton(
        text: String,
        onClick: () -> Unit,
        modifier: Modifier = Modifier,
        color: Color = Color(0xFF2A2A2A),
        alpha: Float = 1.0f,
        contentColor: Color = Color.White,
        leadingIcon: (@Composable () -> Unit)? = null,
        trailingIcon: (@Composable () -> Unit)? = null,
        fontSize: TextUnit = 14.sp,
        fillMaxWidth: Boolean = true,
        enabled: Boolean = true,
        fontWeight: FontWeight = FontWeight.Medium,
        subtitle: String = "",
        height: Float = 48f
    ) {
        Button(
            onClick = onClick,
            modifier = modifier
                .height(48.dp)
                .then(if (fillMaxWidth) Modifier.fillMaxWidth() else Modifier)
                .clip(RoundedCornerShape(10.dp)),
            enabled = enabled,
            shape = RectangleShape,
            colors = ButtonDefaults.buttonColors(
                containerColor = color.copy(alpha = alpha),
                contentColor = contentColor
            )
        ) {
            leadingIcon?.invoke()
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                Text(text = text, color = contentColor, fontSize = fontSize, fontWeight = fontWeight)
                if (subtitle.isNotEmpty()) {
                    Text(text = subtitle, color = contentColor, fontSize = fontSize)
                }
            }
            trailingIcon?.invoke()
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun ActionButton(
        text: String, onClick: Any, modifier: Modifier?, color: Any, alpha: Float, contentColor: Any,
        leadingIcon: Any?, trailingIcon: Any?, fontSize: Long, fillMaxWidth: Boolean, enabled: Boolean,
        fontWeight: FontWeight?, subtitle: String?, height: Float, composer: Any?, changed: Int, changed1: Int, mask: Int
    ) {
        fun given(bit: Int) = mask and (1 shl bit) == 0
        val content: @Composable () -> Unit = {
            ActionButton(
                text,
                { (onClick as () -> Any?).invoke() },
                if (given(2) && modifier != null) modifier else Modifier,
                if (given(3)) colorOf(color) else Color(0xFF2A2A2A),
                if (given(4)) alpha else 1.0f,
                if (given(5)) colorOf(contentColor) else Color.White,
                if (given(6)) leadingIcon as (@Composable () -> Unit)? else null,
                if (given(7)) trailingIcon as (@Composable () -> Unit)? else null,
                if (given(8)) e2.r_2.unpack(fontSize) else 14.sp,
                !given(9) || fillMaxWidth,
                !given(10) || enabled,
                if (given(11) && fontWeight != null) fontWeight else FontWeight.Medium,
                if (given(12) && subtitle != null) subtitle else "",
                if (given(13)) height else 48f
            )
        }
        (content as (Composer, Int) -> Unit)(a0.q_2.composerOf(composer), 0)
    }

    private fun colorOf(value: Any): Color = if (value is Color) value else Color((value as Long).toULong())
}
