package R8

import app.search.SearchViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Clears the result of the last contact report. */
class q_2(private val searchViewModel: SearchViewModel, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        searchViewModel.error.value = null
    }
}
