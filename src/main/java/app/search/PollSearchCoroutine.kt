/*
 * Runs one more page of a search with the call type fixed at 10, and adds its results to
 * mutableResultsDetail. mutableIsSpam stays true for the whole call and is cleared in finally,
 * even when an exception is thrown. Errors from the repository or from exceptions go to
 * mutableError.
 */
package app.search

import com.gartenia.callerid.data.ResourceError
import com.gartenia.callerid.data.ResourceSuccess
import kotlinx.coroutines.delay

suspend fun SearchViewModel.PollSearchCoroutine(fromNumber: String, toNumber: String, year: Int, month: Int, condition: String, type: String, day: String) {
    mutableIsSpam.value = true
    try {
        val resp = searchRepository.search(fromNumber, toNumber, 10, year, month, condition, type, day)
        when (resp) {
            is ResourceError -> mutableError.value = resp.message
            is ResourceSuccess -> {
                resp.data?.let { response ->
                    if (response.response != null && response.response != 0 && response.response != 4)
                        mutableDetails.value = response.message
                    if (response.result != null) {
                        if (response.result.isNotEmpty()) {
                            // New results go after the existing ones. With 3 results already
                            // listed and 2 returned, the list holds 5.
                            mutableResultsDetail.value = mutableResultsDetail.value.orEmpty() + response.result
                        } else {
                            mutableIsReported.value = true
                        }
                        // A null bn counts as false.
                        mutableIsLoading.value = response.bn ?: false
                        // The pause runs only when result is non-null, before finally clears
                        // mutableIsSpam.
                        delay(650)
                    }
                }
            }
            else -> mutableError.value = "Unexpected error occurred !!"
        }
    } catch (e: Exception) {
        mutableError.value = e.message
    } finally {
        mutableIsSpam.value = false
    }
}
