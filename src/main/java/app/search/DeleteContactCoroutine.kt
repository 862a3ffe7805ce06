/*
 * Deletes one search-log entry in a view-model coroutine and, on success, drops the matching row
 * from the displayed results. It never touches mutableIsBlocked; its finally step calls
 * processNextQueued(), so queued work continues after this deletion whatever the outcome.
 */
package app.search

import androidx.lifecycle.viewModelScope
import com.gartenia.callerid.data.ResourceError
import com.gartenia.callerid.data.ResourceSuccess
import kotlinx.coroutines.launch

fun SearchViewModel.deleteContact(position: Int, modification: Int, select: String, status: String, user: String) {
    viewModelScope.launch {
        mutableError.value = null
        try {
            searchRepository.deleteFromSearchLog(position, select, status, user).run {
                when (this) {
                    is ResourceSuccess -> {
                        mutableError.value = true
                        // Copies the current list, removes index modification and publishes a
                        // fresh list; for example [a, b, c] with modification 1 becomes [a, c]. An
                        // index outside the list throws IndexOutOfBoundsException, which the catch
                        // below reports through mutableSelection.
                        val list = mutableResults.value.toMutableList()
                        list.removeAt(modification)
                        mutableResults.value = list.toList()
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
        } finally {processNextQueued()}
    }
}
