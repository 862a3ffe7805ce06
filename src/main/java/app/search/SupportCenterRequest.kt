package app.search

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Run with the search view model once the support center opens from its dialog (ClickAction 0): the error it showed is cleared. */
class SupportCenterRequest(
    private val viewModel: SearchViewModel,
    continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.error.value = null
    }
}
