/*
 * Hides the software keyboard through the controller given at construction when a keyboard action
 * fires; with a null controller the call does nothing.
 */
package app.contact.actions

import androidx.compose.foundation.text.KeyboardActionScope as W
import androidx.compose.ui.platform.SoftwareKeyboardController as d1_2
import androidx.compose.ui.platform.SoftwareKeyboardController as z0_2

class ClearFocusAction(focusManager: d1_2?, actionIndex: Int) : Function1<W, Unit> {
    val actionIndex = actionIndex
    val focusManager = focusManager

    override fun invoke(p1: W) {
        focusManager?.let {
            (focusManager as z0_2).hide()
        }
    }
}
