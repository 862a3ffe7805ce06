package app.calllog.widget

import androidx.compose.runtime.MutableState
import com.gartenia.callerid.data.CallLogEntry
import com.gartenia.callerid.model.search.SearchByNumberResponse
import com.gartenia.callerid.model.search.SearchQuery
import com.gartenia.callerid.model.search.SearchContactRes
import com.gartenia.callerid.data.ResourceError
import com.gartenia.callerid.data.ResourceSuccess
import app.search.SearchRepository
import unnamed.UserResponse
import app.ui.numbers.UserRepository

/**
 * Looks up caller names for call log entries that have none,
 * then updates [mutableState] so the widget UI re-composes with the resolved names.
 */
suspend fun lookupCallerNames(
    userRepository: UserRepository,
    historyRepository: SearchRepository,
    pendingQueries: List<SearchQuery>,
    mutableState: MutableState<List<CallLogEntry>>
) {
    val userResponse: UserResponse? = userRepository.getUserData()
    // With no queries or no user data, no search is made and the state is left as it is.
    if (pendingQueries.isEmpty() || userResponse == null) {
        return
    }
    val apiResult = historyRepository.searchByNumbers(
        ArrayList(pendingQueries.map { SearchContactRes(null, it.query, it.country_code, null) }),
        userResponse.user_id ?: 0,
        userResponse.api_key ?: "",
        userResponse.device_id ?: "",
        ""
    )
    // Apply the found names to the UI state
    when (apiResult) {
        is ResourceSuccess<*> -> {
            // A null response or contact list gives an empty list, so every entry is kept
            // unchanged.
            val contacts = (apiResult.data as SearchByNumberResponse?)?.contacts.orEmpty()
            // Replacing the whole list triggers recomposition. A match needs both the local number
            // and the dialing code to agree, and the first match wins. It overwrites any name the
            // entry already had.
            mutableState.value = mutableState.value.map { entry ->
                val match = contacts.firstOrNull { contact ->
                    contact?.phone == entry.getPhoneWithoutDialingCode() &&
                        contact?.country_code == entry.country.dialingCode
                }
                if (match != null) entry.copy(callerName = match.primary_name) else entry
            }
        }
        // A failed lookup leaves the names unchanged
        is ResourceError<*> -> Unit
        else -> Unit
    }
}
