/*
 * Watches a lazy list's visible items from a coroutine. Each change is handed to a
 * ScrollEndCollector built from the list state, the enabled flag and onRefresh.
 */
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
        // Emits the visible items each time the laid-out list changes.
        val stateFlow = snapshotFlow { state.layoutInfo.visibleItemsInfo }
        val collector = ScrollEndCollector(state, enabled, cc.a_2 { onRefresh() })
        // snapshotFlow never completes, so collect suspends until the calling coroutine is
        // cancelled and invoke does not return on its own.
        stateFlow.collect(collector)
    }
}
