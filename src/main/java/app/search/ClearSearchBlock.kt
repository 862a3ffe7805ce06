package app.search

import kotlinx.coroutines.CoroutineScope

/** Clears the search screen's results, history and saved lists (sign-out); written from its caller in PermissionResultHandler. */
class ClearSearchBlock(val viewModel: SearchViewModel, val continuation: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel._results.value = emptyList()
        viewModel._resultsDetail.value = emptyList()
        viewModel._history.value = emptyList()
        viewModel._savedList.value = emptyList()
    }
}
