/*
 * Loads the search log in a view-model coroutine and replaces the results list, with
 * mutableIsBlocked true meanwhile. Before the call it resets mutableIsSaved and mutableIsFavorite
 * to false; pollSearchLog sets mutableIsFavorite true when a later fetch returns no contacts, so
 * each fresh load restarts that state.
 */
package app.search

import androidx.lifecycle.viewModelScope
import com.gartenia.callerid.data.ResourceError
import com.gartenia.callerid.data.ResourceSuccess
import kotlinx.coroutines.launch

fun SearchViewModel.searchLog(position: Int, select: String, modification: String, status: String) {
    viewModelScope.launch {
        mutableIsBlocked.value = true
        mutableIsSaved.value = false
        mutableIsFavorite.value = false
        try {
            searchRepository.getSearchLog(10, 0, position, select, modification, status).run {
                when (this) {
                    is ResourceSuccess -> {
                        // Success replaces the list outright rather than appending; null contacts
                        // show as an empty list, and notification_msg goes to mutableUser even
                        // when null.
                        if (data?.contacts != null) {mutableResults.value = data!!.contacts!!}
                        else {mutableResults.value = emptyList()}
                        mutableUser.value = data?.notification_msg
                    }
                    is ResourceError -> {
                        mutableSelection.value = message
                        mutableUser.value = null
                    }
                    else -> {
                        mutableSelection.value = "Unexpected error occurred !!"
                        mutableUser.value = null
                    }
                }
            }
        }catch (e: Exception) {
            mutableSelection.value = e.message
            mutableUser.value = null
        } finally {
            mutableIsBlocked.value = false
        }
    }
}
