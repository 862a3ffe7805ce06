/*
 * Coroutine body that passes its captured search arguments on to
 * `SearchViewModel.SearchNumberCoroutine` when launched. The continuation parameter is never
 * stored, and the scope is not used. Null strings are sent as empty ones.
 */
package app.search

import app.ui.numbers.UserViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Runs searchWithFilters: a search by name or number with paging. */
class FilteredSearchTask(
    private val viewModel: SearchViewModel,
    private val query: String?,
    private val exchange: String?,
    private val page: Int,
    private val pageSize: Int,
    private val duration: Int,
    private val period: String?,
    private val durationUnit: String?,
    private val fromDate: String?,
    private val isGuest: Boolean,
    private val userViewModel: UserViewModel,
    continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Each nullable string becomes "" through `orEmpty`. For example, a null period arrives as
        // "" while page and page size pass through unchanged.
        viewModel.SearchNumberCoroutine(
            query.orEmpty(), exchange.orEmpty(), page, pageSize, duration,
            period.orEmpty(), durationUnit.orEmpty(), fromDate.orEmpty(), isGuest, userViewModel
        )
    }
}
