/*
 * Wraps showing a Material 3 tooltip at default priority as a suspend function value that takes a
 * coroutine scope, so it can be handed to code that runs it in a coroutine.
 */
package app.callerid.ui2

import androidx.compose.foundation.MutatePriority
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TooltipState
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalMaterial3Api::class)
internal class DefaultDispatcherAction(private val tooltipState: TooltipState) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        tooltipState.show(MutatePriority.Default)
    }
}
