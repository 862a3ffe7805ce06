/*
 * Waits 1.5 seconds and then sets state to false, but only when isEnabled; otherwise it returns at
 * once.
 */
package app.callerid.ui4

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

class DelayedResetJob(private val isEnabled: Boolean, private val state: MutableState<Boolean>) {

    suspend operator fun invoke() {
        if (isEnabled) {
            delay(1500)
            state.value = false
        }
    }
}
