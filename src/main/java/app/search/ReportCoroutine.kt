/*
 * Sends a contact report to the repository in a view-model coroutine while mutableIsBlocked is
 * held true. Success sets both mutableError and mutableIsRefreshing to true for observers; a
 * ResourceError only sets mutableError to false, while an unexpected result type or an exception
 * also publishes a message and nulls mutableUser.
 */
package app.search

import androidx.lifecycle.viewModelScope
import com.gartenia.callerid.data.ResourceError
import com.gartenia.callerid.data.ResourceSuccess
import com.gartenia.callerid.model.search.ReportObj
import kotlinx.coroutines.launch

fun SearchViewModel.report(report: String, select: String, user: ReportObj, modification:Int,att: String, status: String, nif: String, ereuil: String, nagger: String) {
    viewModelScope.launch {
        // Cleared in finally, so it resets even when reportContact throws.
        mutableIsBlocked.value = true
        try {
            searchRepository.reportContact(report, select, user, modification, att, status, nif, nagger).run {
                when (this) {
                    is ResourceSuccess -> {mutableError.value = true
                                           mutableIsRefreshing.value = true
                    }
                    is ResourceError -> {mutableError.value = false}
                    else ->  {mutableError.value = false
                              mutableSelection.value = "Unexpected error occurred !!"
                              mutableUser.value = null
                    }
                }
            }
        } catch (e: Exception) {mutableSelection.value = e.message
                                mutableUser.value = null
                                mutableError.value = false
        } finally {mutableIsBlocked.value = false}
    }
}
