/*
 * Implements a suspend block over a coroutine scope that chooses between syncing the user and
 * rerunning a number search, using Compose state holders shared with its creator. It always calls
 * loadInitialData first, then requests focus unless isFirstLoad is set. With no contacts, no
 * blocked entries and an empty query, it marks the search active and calls syncUser. When there is
 * a query while search is active, or a number override is given, it deactivates search, hides the
 * keyboard controller if present, searches, and takes one request off the limit. The state holders
 * are read and written in place, so the values the caller sees change as this block runs.
 */
package app.callerid.contact

import a0.X_2
import androidx.compose.runtime.MutableIntState as b0_2
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.viewModelScope
import category.CategoriesResponse
import com.gartenia.callerid.model.login.Country
import app.lookup.searchNumberAvailability
import app.lookup.syncUser
import app.search.SearchViewModel
import app.ui.numbers.UserViewModel
import com.gartenia.callerid.data.Resource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.util.Locale
import unnamed.UserResponse

class HomeSyncJob(
    private val viewModel: SearchViewModel,
    private val connectionManager: FocusRequester,
    private val contactRepository: UserViewModel,
    private val locale: Locale,
    private val numberOverride: String?,
    private val cancellable: SoftwareKeyboardController?,
    private val loadingFlag: X_2<Country?>,
    private val errorFlag: X_2<Boolean>,
    private val pageCounter: b0_2,
    private val isFirstLoad: X_2<Boolean>,
    private val contactList: X_2<List<Any>>,
    private val blockedList: X_2<List<Any>>,
    private val queryState: X_2<TextFieldValue>,
    private val searchActive: X_2<Boolean>,
    private val userState: X_2<UserResponse?>,
    private val resourceState: X_2<Resource<CategoriesResponse>>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.loadInitialData()
        // connectionManager.requestFocus() is skipped on the first load. Any exception it throws is swallowed
        // so the sync or search below still runs.
        if (!isFirstLoad.value) {
            try {
                connectionManager.requestFocus()
            } catch (e: Exception) {
            }
        }
        // Nothing listed and no query: sync the user; otherwise rerun the search for the query or the given number.
        if ((contactList.value.isEmpty()) && blockedList.value.isEmpty() && queryState.value.text == "") {
            searchActive.value = true
            syncUser(
                currentUser = userState.value,
                repository = contactRepository,
                viewModel = viewModel,
                locale = locale
            )
        } else if (queryState.value.text != "" && searchActive.value || numberOverride != null) {
            searchActive.value = false
            if (cancellable != null) {
                cancellable.hide()
            }
            // fetchInitialData runs in its own coroutine on the view model scope, so the search
            // below starts without waiting for it.
            viewModel.viewModelScope.launch { viewModel.fetchInitialData() }
            // A number override takes priority over the typed query text.
            val queryText = numberOverride ?: queryState.value.text
            val currentUser = userState.value
            val categories = resourceState.value.data?.categories ?: emptyList()
            // Asks for page 0 with 10 results; when the resource holds no data, an empty category
            // list is sent.
            searchNumberAvailability(
                viewModel = viewModel,
                query = queryText,
                selectedCountry = loadingFlag,
                size = 10,
                page = 0,
                currentCustomer = currentUser,
                locale = locale,
                errorState = errorFlag,
                pageCounter = pageCounter,
                repository = contactRepository,
                categories = categories
            )
            // Only this search branch takes a request off the limit; the syncUser branch above
            // leaves it unchanged.
            contactRepository.decrementRequestLimit()
        }
    }
}
