package R8

import app.search.SearchViewModel
import com.gartenia.callerid.model.search.Contact
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Adds a reported contact to the search view model's list of reported contacts. */
class j(
    private val searchViewModel: SearchViewModel,
    private val contact: Contact,
    continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        searchViewModel._savedList.value = searchViewModel._savedList.value + contact
    }
}
