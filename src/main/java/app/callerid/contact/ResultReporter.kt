/*
 * Resets two lazy lists to their first item and then, only while isVisible is true, passes the
 * current user, both view models and the locale to syncUser. The scrolls happen first on every
 * call, whatever the visibility. It is a suspend block so it can run inside a coroutine launched
 * with a scope.
 */
package app.callerid.contact

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import app.lookup.syncUser
import app.ui.numbers.UserViewModel as QuickAddViewModel
import app.search.SearchViewModel as CategoriesViewModel
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import unnamed.UserResponse

class ResultReporter(
    private val firstSource: LazyListState,
    private val secondSource: LazyListState,
    private val userViewModel: QuickAddViewModel,
    private val searchViewModel: CategoriesViewModel,
    private val locale: Locale,
    private val isVisible: MutableState<Boolean>,
    private val userState: MutableState<UserResponse?>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        firstSource.scrollToItem(0)
        secondSource.scrollToItem(0)
        if (isVisible.value) {
            syncUser(userState.value, userViewModel, searchViewModel, locale)
        }
    }
}
