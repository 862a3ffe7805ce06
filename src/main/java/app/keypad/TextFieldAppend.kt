package app.keypad

import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue

/** The field's text with [suffix] added, the cursor placed after it. */
fun TextFieldValue.appendWithCursorAtEnd(suffix: String): TextFieldValue {
    val text = this.text + suffix
    return copy(text = text, selection = TextRange(text.length))
}
