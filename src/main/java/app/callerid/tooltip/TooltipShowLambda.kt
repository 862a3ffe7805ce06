@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.callerid.tooltip

import androidx.compose.material3.TooltipState
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** The coroutine body of ClickActionLambda kind 10: shows the tooltip of [state]. */
fun TooltipShowLambda(state: TooltipState, continuation: Continuation<*>?): suspend CoroutineScope.() -> Unit = {
    state.show()
}
