/*
 * Calls onTimeout 350 ms after launch, but only if visibleState was true at launch. The flag is
 * not checked again after the wait.
 */
package app.callerid.ui4

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class TimedActionCoroutine(
    val visibleState: MutableState<Boolean>,
    val onTimeout: () -> Unit
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (visibleState.value) {
            // If the coroutine is cancelled during this delay, onTimeout is not called.
            delay(350L)
            onTimeout()
        }
    }
}
