/*
 * Coroutine body that calls `fetchInitialData` on the search view model when launched. Its scope
 * and continuation go unused.
 */
package app.search

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class LoadInitialDataTask(
    private val viewModel: SearchViewModel,
    continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.fetchInitialData()
    }
}
