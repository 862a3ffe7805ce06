/*
 * Runs a new search and replaces the shared view-model state with what the response holds:
 * results, details, country history or a saved flag. mutableIsBlocked stays true for the whole
 * call and is reset in finally, even after exceptions. Repository errors and exceptions are sent
 * to mutableError.
 */
package app.search

import androidx.lifecycle.viewModelScope
import com.gartenia.callerid.data.ResourceError
import com.gartenia.callerid.data.ResourceSuccess
import com.gartenia.callerid.model.login.Country
import kotlinx.coroutines.launch
import app.ui.numbers.UserViewModel

suspend fun SearchViewModel.SearchNumberCoroutine(fromNumber: String, toNumber: String, callType: Int, year: Int, month: Int, condition: String, type: String, day: String, reported: Boolean, userViewModel: UserViewModel) {
    mutableIsBlocked.value = true
    // These are reset first, so values from an earlier search do not survive a response that never
    // sets them.
    mutableIsReported.value = false
    mutableDetails.value = null
    try {
        val resp = searchRepository.search(fromNumber, toNumber, callType, year, month, condition, type, day)
        when (resp) {
            is ResourceError -> mutableError.value = resp.message
            is ResourceSuccess -> {
                // A success without a body clears the results
                if (resp.data == null) mutableResultsDetail.value = emptyList()
                resp.data?.let { response ->
                    if (response.response != null && response.response != 0 && response.response != 4)
                        mutableDetails.value = response.message
                    if (response.result != null) {
                        // This replaces the list rather than appending to it, so each new search
                        // starts the list over.
                        mutableResultsDetail.value = response.result
                        mutableIsLoading.value = response.bn ?: false
                    }

                    else {
                        // When both result and service are missing, the list is emptied.
                        if (response.service == null) mutableResultsDetail.value = emptyList()
                        else {
                            // fetchInitialData runs in its own coroutine, so mutableIsSaved is set
                            // without waiting for it.
                            viewModelScope.launch {
                                fetchInitialData()
                            }
                            mutableIsSaved.value = true
                            // Saves a copy of the current user with isReportName set to false. If
                            // the LiveData holds no user, nothing is saved.
                            val user = userViewModel.getUserLiveData().value?.copy(isReportName = false)
                            user?.let {
                                userViewModel.saveUser(it)
                            }
                        }
                    }
                    // A null entry becomes a Country with all fields null. An empty list leaves
                    // mutableHistory unchanged.
                    response.countries?.let { list ->
                        if (list.isNotEmpty()) {
                            val mutableList = mutableListOf<Country>()
                            for (l in list)
                                mutableList.add(Country(l?.name, l?.name_ar, l?.iso, l?.code))
                            mutableHistory.value = mutableList
                        }
                    }
                }
            }
            else -> mutableError.value = "Unexpected error occurred !!"
        }
    } catch (e: Exception) {
        e.printStackTrace()
        mutableError.value = e.message
    } finally {
        mutableIsBlocked.value = false
    }
}
