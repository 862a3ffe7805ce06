/*
 * Sets the visible state to true, at once when the enabled state is true and otherwise after a 650
 * millisecond pause.
 */
package callerid.ui

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

/**
 * Performs a delayed visibility for the given state.
 */
class DelayedVisibilityJob(val enabledState: MutableState<Boolean>, val visibleState: MutableState<Boolean>) {

    suspend fun run() {
        if (enabledState.value) {
            visibleState.value = true
        } else {
            // Suspends without blocking the thread, so if the calling coroutine is cancelled here,
            // visibility is never set.
            delay(650)
            visibleState.value = true
        }

    }
}
