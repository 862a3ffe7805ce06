/*
 * Coroutine body that looks up one query through `RequestVerificationCoroutine`. Its nullable
 * strings are sent as "" when null, and the scope and continuation go unused.
 */
package app.search

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Looks one number up (by number, with the cache) for searchNumber. */
class SearchNumberTask(
    private val viewModel: SearchViewModel,
    private val query: String,
    private val exchange: String?,
    private val page: Int,
    private val period: String?,
    private val durationUnit: String?,
    private val fromDate: String?,
    continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // This call takes six arguments. It carries no page size, duration or guest flag, unlike
        // the filtered search.
        viewModel.RequestVerificationCoroutine(
            query, exchange.orEmpty(), page, period.orEmpty(), durationUnit.orEmpty(), fromDate.orEmpty()
        )
    }
}
