package app.callerid.contact

import a0.X_2
import a0.b0_2
import androidx.lifecycle.viewModelScope
import category.CategoriesResponse2
import app.lookup.searchNumberAvailability
import app.lookup.syncUser
import app.search.SearchViewModel
import app.ui.numbers.UserViewModel
import com.gartenia.callerid.data.Resource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.util.Locale
import unnamed.UserResponse

/**
 * Runs as a suspend block. Each run reads the current state values once, so it acts on the state
 * as it stands when launched.
 */
class HomeSyncJob(
    private val viewModel: SearchViewModel,
    private val connectionManager: s0.n_2,
    private val contactRepository: UserViewModel,
    private val locale: Locale,
    private val numberOverride: String?,
    private val cancellable: N0.d1_2?,
    private val loadingFlag: X_2<Boolean>,
    private val errorFlag: X_2<Boolean>,
    private val pageCounter: b0_2,
    private val isFirstLoad: X_2<Boolean>,
    private val contactList: X_2<List<Any>>,
    private val blockedList: X_2<List<Any>>,
    private val queryState: X_2<b1.y_2>,
    private val searchActive: X_2<Boolean>,
    private val userState: X_2<UserResponse?>,
    private val resourceState: X_2<Resource<CategoriesResponse2>>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.loadInitialData()
        // connectionManager.b() is skipped on the first load. Any exception it throws is swallowed
        // so the sync or search below still runs.
        if (!isFirstLoad.value) {
            try {
                connectionManager.b()
            } catch (e: Exception) {
            }
        }
        // Nothing listed and no query: sync the user; otherwise rerun the search for the query or the given number.
        if ((contactList.value.isEmpty()) && blockedList.value.isEmpty() && queryState.value.a.v == "") {
            searchActive.value = true
            syncUser(
                currentUser = userState.value,
                repository = contactRepository,
                viewModel = viewModel,
                locale = locale
            )
        } else if (queryState.value.a.v != "" && searchActive.value || numberOverride != null) {
            searchActive.value = false
            if (cancellable != null) {
                (cancellable as N0.z0_2).a()
            }
            viewModel.viewModelScope.launch { viewModel.refreshResults() }
            // The override number wins over the typed query.
            val queryText = numberOverride ?: queryState.value.a.v
            val currentUser = userState.value
            // Categories not yet loaded give an empty list rather than a failure.
            val categories = resourceState.value.data?.getCategories() ?: emptyList()
            searchNumberAvailability(
                viewModel = viewModel,
                query = queryText,
                loading = loadingFlag,
                size = 10,
                maxRetries = 0,
                currentCustomer = currentUser,
                locale = locale,
                errorState = errorFlag,
                pageCounter = pageCounter,
                repository = contactRepository,
                categories = categories
            )
            // The request limit drops once per search launched here; the syncUser branch never
            // decrements it.
            contactRepository.decrementRequestLimit()
        }
    }
}
