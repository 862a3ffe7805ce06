/*
 * Handles text changes for one of count numeric code cells. An empty or single-digit value
 * replaces that cell in a fresh list written back to digitsState. Focus then moves forward after a
 * digit or back after clearing, or the keyboard hides once the last cell gets a digit.
 */
package app.callerid.ui4

import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.SoftwareKeyboardController
import app.ui.support2.UiHelpers

class DigitInputHandler(
    private val digitsState: MutableState<List<String>>,
    private val index: Int,
    private val count: Int,
    private val onComplete: SoftwareKeyboardController?,
    private val onValueChanged: (String) -> Unit,
    private val focusRequester: androidx.compose.runtime.MutableIntState
) : (String) -> Unit {
    override fun invoke(newValue: String) {
        // Any other input, such as pasted "12" or "a", is dropped with no change.
        if (newValue.length <= 1 && newValue.all { it.isDigit() }) {
            val newDigits = digitsState.value.toMutableList()
            newDigits[index] = newValue
            digitsState.value = newDigits

            // Move focus automatically
            if (newValue.isNotEmpty() && index < count - 1) {
                UiHelpers.setClampedIndex(count, index + 1, focusRequester)
            } else if (newValue.isEmpty() && index > 0) {
                UiHelpers.setClampedIndex(count, index - 1, focusRequester)
            } else if (newValue.isNotEmpty() && index == count - 1) {
                // User finished entering last digit
                onComplete?.hide()
            }

            // Auto-check if all filled
            val allFilled = digitsState.value.none { it.isEmpty() }
            // This fires on every accepted change while no cell is empty, not only the first time.
            if (allFilled) {
                val enteredCode = digitsState.value.joinToString("")
                onValueChanged.invoke(enteredCode)
            }
        }
    }
}
