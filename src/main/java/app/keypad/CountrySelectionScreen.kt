package app.keypad

import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue

/** The field's text with suffix appended and the cursor at its end. */
fun TextFieldValue.appendWithCursorAtEnd(suffix: String): TextFieldValue {
    val text = this.text + suffix
    return TextFieldValue(text, TextRange(text.length))
}
