/*
 * Fetches more search-log contacts and appends them to the results already shown, holding
 * mutableIsSpam true as its busy flag instead of mutableIsBlocked. An empty contact list sets
 * mutableIsFavorite true, which searchLog resets on its next load. Failures publish a message to
 * mutableSelection and null mutableUser, leaving loaded results untouched.
 */
package app.search

import androidx.lifecycle.viewModelScope
import com.gartenia.callerid.data.ResourceError
import com.gartenia.callerid.data.ResourceSuccess
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

fun SearchViewModel.pollSearchLog(position: Int, select: Int, user: String, status: String, query: String) {
    viewModelScope.launch {
        mutableIsSpam.value = true
        try {
            searchRepository.getSearchLog(10, position, select, user, status, query).run {
                when (this) {
                    is ResourceSuccess -> {
                        if (data?.contacts != null) {
                            // Concatenates onto the existing list: 10 rows already shown plus 10
                            // fetched gives 20.
                            if (data!!.contacts!!.isNotEmpty()) {val list = mutableResults.value + data!!.contacts!!
                                                                 mutableResults.value = list}
                            else {mutableIsFavorite.value = true}
                            // Runs whenever contacts is non-null, so mutableIsSpam stays true at
                            // least 650 ms longer before finally clears it.
                            delay(650L)
                        }
                        mutableUser.value = data?.notification_msg
                    }
                    is ResourceError -> {mutableSelection.value = message
                                         mutableUser.value = null
                                    }
                    else -> {mutableSelection.value = "Unexpected error occurred !!"
                             mutableUser.value = null
                    }
                }
            }
        } catch (e: Exception) {mutableSelection.value = e.message
                                mutableUser.value = null
        } finally {mutableIsSpam.value = false}
    }
}
