/*
 * Waits 1600 ms if messageState holds a message, then asks the view model to clear errors.
 */
package app.callerid.ui3

import androidx.compose.runtime.MutableState
import app.ui.numbers.UserViewModel
import kotlinx.coroutines.delay

suspend fun AutoDismissEffect(messageState: MutableState<String?>, onTimeout: UserViewModel) {
    if (messageState.value != null) {
        delay(1600)
        onTimeout.clearErrors()
    }
}
