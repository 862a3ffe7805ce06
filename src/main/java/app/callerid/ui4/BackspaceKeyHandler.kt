/*
 * Handles hardware key events for one of count code-entry cells, moving the focus index shared
 * through a MutableIntState to the neighbouring cell by calling UiHelpers.setClampedIndex with
 * count. Every event, Delete or not, press or release, returns true and so is reported as
 * consumed.
 */
package app.callerid.ui4

import android.view.KeyEvent as AndroidKeyEvent
import androidx.compose.ui.input.key.KeyEvent
import app.ui.support2.UiHelpers

class BackspaceKeyHandler(
    private val index: Int,
    private val count: Int,
    private val focusRequester: androidx.compose.runtime.MutableIntState
) : (KeyEvent) -> Boolean {
    override fun invoke(keyEvent: KeyEvent): Boolean {
        val nativeEvent = keyEvent.nativeKeyEvent
        // Only releasing Delete moves focus back. Only releasing any other key moves focus
        // forward; presses move nothing.
        return if (nativeEvent.keyCode == AndroidKeyEvent.KEYCODE_DEL) {
            // At index 0 a released Delete moves nothing.
            if (nativeEvent.action == AndroidKeyEvent.ACTION_UP && index > 0) {
                UiHelpers.setClampedIndex(count, index - 1, focusRequester)
            }
            true
        } else {
            if (nativeEvent.action == AndroidKeyEvent.ACTION_UP && index < count - 1) {
                UiHelpers.setClampedIndex(count, index + 1, focusRequester)
                true
            } else true
        }
    }
}
