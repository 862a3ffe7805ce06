package app.search

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** The refresh the search view model runs from its dialog's first button (ViewModelActions 1): the search starts over. */
class RefreshDataJob(
    private val viewModel: SearchViewModel,
    continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.fetchInitialData()
    }
}
