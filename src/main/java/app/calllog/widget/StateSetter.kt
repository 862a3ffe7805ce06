/*
 * Applies an incoming value to one shared MutableState, using kind to pick how. Most kinds cast
 * the value to the expected type and store it. Kind 1 stores the negated boolean, kind 2 stores
 * the focus flag, and kind 9 ignores the value and stores true. Kind 16 splices typed text into
 * the current TextFieldValue, and kind 24 reports whether a swipe dismissed the item. Kind 0
 * returns the result of CallLogWidget.onCountryFlagLoaded, and every other path returns Unit; a
 * kind outside 0 to 26 expects an Int.
 */
package app.calllog.widget

import android.graphics.Bitmap
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.focus.FocusState as FocusInfo
import androidx.compose.material3.SwipeToDismissBoxValue as SwipeDirection
import com.gartenia.callerid.model.login.Country
import com.gartenia.callerid.model.secondnumber.Number
import com.gartenia.callerid.widgets.CallLogWidget

class StateSetter(
    private val kind: Int,
    private val state: MutableState<Any?>
) : app.functions.UnaryFunction {
    override fun invoke(candidate: Any?): Any? {
        when (kind) {
            // This is the only kind whose result comes from another method rather than being Unit
            // or a boolean.
            0 -> return CallLogWidget.onCountryFlagLoaded(
                state = state,
                it = candidate as Bitmap
            )
            1 -> state.value = !(candidate as Boolean)
            2 -> state.value = (candidate as FocusInfo).isFocused
            3 -> state.value = candidate as TextFieldValue
            4 -> state.value = candidate as String
            5 -> state.value = candidate as Boolean
            6 -> state.value = candidate as Country
            7 -> state.value = candidate as TextFieldValue
            8 -> state.value = candidate as String
            9 -> state.value = true
            10 -> state.value = candidate as Country
            11 -> state.value = candidate as Country
            12 -> state.value = candidate as Int
            13 -> state.value = candidate as Number
            14 -> state.value = candidate as Country
            15 -> state.value = candidate as Country
            16 -> {
                // Replace the current selection with the typed text and put the caret after it.
                val appended = candidate as String
                val current = state.value as TextFieldValue
                // Clamping to 0..length stops substring from throwing when the stored selection
                // lies past the text; min and max also handle a selection stored in reverse.
                val start: Int = current.selection.min.coerceIn(0..current.annotatedString.text.length)
                val end: Int = current.selection.max.coerceIn(0..current.annotatedString.text.length)
                val base = current.annotatedString.text.substring(0, start)
                val suffix = current.annotatedString.text.substring(end)
                // Example: text "abcdef" with selection 4..2 gives start 2 and end 4, so typing
                // "XY" yields "abXYef" with the caret at 4.
                val text = base + appended + suffix
                val caret: Int = start + appended.length
                // Only plain text and the caret go into the new value, so the old value's spans
                // and composition range are not carried over.
                state.value = TextFieldValue(
                    text = text,
                    selection = TextRange(caret, caret)
                )
            }
            17 -> state.value = candidate as Int
            18 -> state.value = candidate as TextFieldValue
            19 -> state.value = candidate as Country
            20 -> state.value = candidate as Bitmap
            21 -> state.value = candidate as String
            22 -> state.value = candidate as String
            23 -> state.value = candidate as Float
            24 -> {
                var dismissed = false
                // Only the two horizontal directions count. Any other value leaves the state
                // untouched and returns false.
                if (candidate as SwipeDirection == SwipeDirection.StartToEnd ||
                    candidate === SwipeDirection.EndToStart
                ) {
                    state.value = true
                    dismissed = true
                }
                return dismissed
            }
            25 -> state.value = candidate as TextFieldValue
            26 -> state.value = candidate as String
            else -> state.value = candidate as Int
        }
        return Unit
    }
}
