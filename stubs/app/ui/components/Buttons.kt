// The explicit-composer form of the app's ActionButton (CallerIdComposablesKt.ActionButton), as the shrunk
// callers call it: colors as packed longs (or Color) and a mask whose bit n says the n-th parameter takes
// its default; it hands on to the composable.
package app.ui.components

import app.callerid.ui.CallerIdComposablesKt
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

object Buttons {
    @Suppress("UNCHECKED_CAST")
    fun ActionButton(
        text: String, onClick: Any, modifier: Modifier?, color: Any, alpha: Float, contentColor: Any,
        leadingIcon: Any?, trailingIcon: Any?, fontSize: Long, fillMaxWidth: Boolean, enabled: Boolean,
        fontWeight: FontWeight?, subtitle: String?, height: Float, composer: Any?, changed: Int, changed1: Int, mask: Int
    ) {
        fun given(bit: Int) = mask and (1 shl bit) == 0
        // Unlike the compiler-generated composable, this stub ignores changed and changed1: the
        // content is always invoked with 0 as its changed bits, so no stability information from
        // the caller is passed on.
        val content: @Composable () -> Unit = {
            CallerIdComposablesKt.ActionButton(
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
