package app.actions

import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue

/** TextFieldValue's selection and a caret-only value, for StateToggleAction (Java can't name TextRange's members). */
object TextFieldCells {
    /** The selection packed as start in the high 32 bits and end in the low 32 bits. */
    @JvmStatic
    fun selection(value: TextFieldValue): Long =
        (value.selection.start.toLong() shl 32) or (value.selection.end.toLong() and 0xFFFFFFFFL)

    @JvmStatic
    fun withCaret(text: String, position: Int): TextFieldValue = TextFieldValue(text, TextRange(position))
}
