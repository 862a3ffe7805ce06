/*
 * A keyboard action callback that clears focus through the given FocusManager. Every branch of the
 * index check does the same thing, so actionIndex does not change the outcome.
 */
package app.actions

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusManager

class KeyboardActionHandler2(
    private val controller: FocusManager,
    private val actionIndex: Int
) : (KeyboardActionScope) -> Unit {

    override fun invoke(scope: KeyboardActionScope) {
        when (actionIndex) {
            0 -> {
                controller.clearFocus()
            }
            1 -> {
                controller.clearFocus()
            }
            else -> {
                controller.clearFocus()
            }
        }
    }

}
