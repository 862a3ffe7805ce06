/*
 * Clears the search log through the repository in a view-model coroutine, holding mutableIsBlocked
 * true meanwhile. Success empties the results list; a ResourceError, any other result type or a
 * thrown exception instead puts a message in mutableSelection and nulls mutableUser and
 * mutableError.
 */
package app.search

import androidx.lifecycle.viewModelScope
import com.gartenia.callerid.data.ResourceError
import com.gartenia.callerid.data.ResourceSuccess
import kotlinx.coroutines.launch

fun SearchViewModel.lookupContact(position: Int, select: String, user: String) {
    viewModelScope.launch {
        // Lowered again in finally, so the flag returns to false on success, error or exception
        // alike.
        mutableIsBlocked.value = true
        // Reset before the call so a value left by an earlier request cannot outlive a failure.
        mutableError.value = null
        try {
            searchRepository.clearSearchLog(position, select, user).run {
                when (this) {
                    is ResourceSuccess -> {
                        mutableError.value = true
                        mutableResults.value = emptyList()
                    }
                    is ResourceError -> {mutableSelection.value = message
                                         mutableUser.value = null
                                         mutableError.value = null
                    }
                    else -> {mutableSelection.value = "Unexpected error occurred !!"
                             mutableUser.value = null
                             mutableError.value = null
                    }
                }
            }
        } catch (e: Exception) {mutableSelection.value = e.message
                                mutableUser.value = null
                                mutableError.value = null
        } finally {mutableIsBlocked.value = false}
    }
}
