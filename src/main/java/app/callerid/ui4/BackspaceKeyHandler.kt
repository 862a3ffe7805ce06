package app.callerid.ui4

import android.view.KeyEvent as AndroidKeyEvent
import androidx.compose.ui.input.key.KeyEvent
import app.ui.support2.UiHelpers

/**
 * Key handler for the digit box at index.
 */
class BackspaceKeyHandler(
    private val index: Int,
    private val count: Int,
    private val focusRequester: androidx.compose.runtime.MutableIntState
) : (KeyEvent) -> Boolean {
    override fun invoke(keyEvent: KeyEvent): Boolean {
        val nativeEvent = keyEvent.nativeKeyEvent
        // Only releasing Delete moves focus back. Any other key event, including the Delete press
        // itself, moves focus forward.
        return if (nativeEvent.keyCode == AndroidKeyEvent.KEYCODE_DEL && nativeEvent.action == AndroidKeyEvent.ACTION_UP) {
            if (index > 0) {
                UiHelpers.setClampedIndex(count, index - 1, focusRequester)
            }
            // Every branch returns true, so the key event is always consumed.
            true
        } else {
            if (index < count - 1) {
                UiHelpers.setClampedIndex(count, index + 1, focusRequester)
                true
            } else true
        }
    }
}
