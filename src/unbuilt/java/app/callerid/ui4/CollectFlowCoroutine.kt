package app.callerid.ui4

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.CoroutineScope

class CollectFlowCoroutine(
    val state: LazyListState,
    val enabled: Boolean,
    val onRefresh: () -> Unit
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Emits the last visible item index, or null when none is laid out, and only when it
        // changes.
        val stateFlow = snapshotFlow { state.layoutInfo.visibleItemsInfo.lastOrNull()?.index }
        val collector = OnRefreshCollector(state, enabled, onRefresh)
        // Suspends until the coroutine is cancelled.
        stateFlow.collect(collector)
    }
}
