package app.search

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Run with the search view model once premium opens from its dialog (ClickAction 1): the error it showed is cleared. */
class PremiumRequest(
    private val viewModel: SearchViewModel,
    continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.error.value = null
    }
}
