// Stands for androidx.compose.foundation.text's BasicTextFieldKt as the shrunk build names it (M.k_2):
// a = BasicTextField(value, onValueChange, modifier, ..., textStyle, keyboardOptions, keyboardActions,
// singleLine, ..., cursorBrush, decorationBox) called with an explicit composer; the decoration is a
// composable lambda taking the inner field.
package M

import a0.q_2
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.TextFieldValue

object k_2 {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun a(
        value: TextFieldValue, onValueChange: cc.k_2, modifier: Modifier, readOnly: Boolean, textStyle: TextStyle,
        keyboardOptions: KeyboardOptions, keyboardActions: KeyboardActions, singleLine: Boolean, maxLines: Int,
        minLines: Int, visualTransformation: Any?, onTextLayout: Any?, interactionSource: Any?, cursorBrush: Brush,
        decorationBox: Any, composer: Any?, changed: Int, mask: Int
    ) {
        val decoration: (Any?, Composer, Int) -> Unit =
            if (decorationBox is ComposableLambda) { inner, c, changed -> decorationBox.invoke(inner, c, changed) }
            else decorationBox as (Any?, Composer, Int) -> Unit
        // maxLines, minLines, visualTransformation, onTextLayout, interactionSource, changed and
        // mask are ignored, so BasicTextField takes its own defaults for them, unlike the library
        // function, which applies each value passed.
        val body: @Composable () -> Unit = {
            BasicTextField(
                value = value,
                onValueChange = { onValueChange.invoke(it) },
                modifier = modifier,
                readOnly = readOnly,
                textStyle = textStyle,
                keyboardOptions = keyboardOptions,
                keyboardActions = keyboardActions,
                singleLine = singleLine,
                cursorBrush = cursorBrush,
                decorationBox = { inner -> decoration(inner, currentComposer, 0) }
            )
        }
        (body as (Composer, Int) -> Unit)(q_2.composerOf(composer), 0)
    }
}
