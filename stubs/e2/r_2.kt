// Stands for the shrunk build's merged androidx.compose.ui.unit helpers (e2.r_2): sizes in sp,
// as the packed TextUnit values the shrunk code passes around (H packs a value with its type bits); u = a sign-in
// header part no file declares (draws nothing); l = the number-name text field no file declares.
package e2

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.TextUnitType
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

object r_2 {
    private const val SP = 0x1_0000_0000L
    private const val EM = 0x2_0000_0000L

    /** Int.sp */
    @JvmStatic
    fun E(value: Int): Long = pack(value.sp)

    /** TextUnit(value, type) packed: type is the unit's type bits (0x1_0000_0000 sp, 0x2_0000_0000 em) */
    @JvmStatic
    fun H(type: Long, value: Float): Long = type or (value.toRawBits().toLong() and 0xFFFFFFFFL)

    @JvmStatic
    fun pack(unit: TextUnit): Long = when (unit.type) {
        TextUnitType.Sp -> SP or (unit.value.toRawBits().toLong() and 0xFFFFFFFFL)
        TextUnitType.Em -> EM or (unit.value.toRawBits().toLong() and 0xFFFFFFFFL)
        else -> 0L
    }

    @JvmStatic
    fun unpack(packed: Long): TextUnit {
        val value = Float.fromBits(packed.toInt())
        return when (packed and 0xFF_0000_0000L) {
            SP -> value.sp
            EM -> value.em
            else -> TextUnit.Unspecified
        }
    }

    /** A project composable R8 merged into this holder: the contact sheet's loading indicator (a progress spinner). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun g(composer: Any?, changed: Int) {
        val body: @androidx.compose.runtime.Composable () -> Unit = { androidx.compose.material3.CircularProgressIndicator() }
        (body as (androidx.compose.runtime.Composer, Int) -> Unit)(a0.q_2.composerOf(composer), 0)
    }
    /** The project's getSimCountryCode(context) (app/keypad), merged into this holder */
    @JvmStatic
    fun B(context: android.content.Context): String? = app.keypad.getSimCountryCode(context)

    /**
     * A project composable merged into this holder that no first-commit file declares: the sign-in header's
     * part taking the nav controller, the login view model, the pager, two actions and the account view
     * model (LoginContentLambda kind 2). What it draws is not known from its call, so it draws nothing.
     */
    @JvmStatic
    fun u(navController: Any?, loginViewModel: Any?, pagerState: Any?, first: Any?, second: Any?, accountViewModel: Any?, composer: Any?, changed: Int) {
    }

    /**
     * A project composable merged into this holder: the filled text field of a name (SecondNumberContent), bound to
     * [valueState]; colors as packed longs, [cornerRadius] in dp, [leadingContent] a composable lambda. [option] is 0
     * at its only caller.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun l(
        modifier: androidx.compose.ui.Modifier?, containerColor: androidx.compose.ui.graphics.Color, textColor: Long,
        cornerRadius: Int, leadingContent: Any?, placeholder: String, placeholderColor: Long, valueState: a0.X_2<Any?>,
        option: Int, keyboardOptions: androidx.compose.foundation.text.KeyboardOptions,
        keyboardActions: androidx.compose.foundation.text.KeyboardActions, a: Any?, b: Any?, c: Any?,
        composer: Any?, changed: Int, changed1: Int, mask: Int
    ) {
        val color = { packed: Long -> androidx.compose.ui.graphics.Color(packed.toULong()) }
        val body: @androidx.compose.runtime.Composable () -> Unit = {
            androidx.compose.material3.TextField(
                value = valueState.value as String,
                onValueChange = { valueState.value = it },
                modifier = (modifier ?: androidx.compose.ui.Modifier).fillMaxWidth(),
                leadingIcon = leadingContent as (@androidx.compose.runtime.Composable () -> Unit)?,
                placeholder = { androidx.compose.material3.Text(placeholder, color = color(placeholderColor)) },
                singleLine = true,
                keyboardOptions = keyboardOptions,
                keyboardActions = keyboardActions,
                shape = androidx.compose.foundation.shape.RoundedCornerShape(cornerRadius.dp),
                colors = androidx.compose.material3.TextFieldDefaults.colors(
                    focusedContainerColor = containerColor, unfocusedContainerColor = containerColor,
                    focusedTextColor = color(textColor), unfocusedTextColor = color(textColor),
                    focusedIndicatorColor = androidx.compose.ui.graphics.Color.Transparent,
                    unfocusedIndicatorColor = androidx.compose.ui.graphics.Color.Transparent
                )
            )
        }
        (body as (androidx.compose.runtime.Composer, Int) -> Unit)(a0.q_2.composerOf(composer), 0)
    }
}
