/*
 * Sends a verification request through searchRepository.searchByNumber and publishes the returned
 * details to mutableNumberResponse. mutableIsBlocked stays true until the call ends or fails, and
 * errors land in mutableError.
 */
package app.search

import com.gartenia.callerid.data.ResourceError
import com.gartenia.callerid.data.ResourceSuccess

suspend fun SearchViewModel.RequestVerificationCoroutine(userId: String, fromNumber: String, emergencyProfileId: Int, personName: String, relation: String, verifiedEmail: String) {
    mutableIsBlocked.value = true
    try {
        val resp = searchRepository.searchByNumber(emergencyProfileId, userId, fromNumber, personName, relation, verifiedEmail)
        when (resp) {
            is ResourceError -> mutableError.value = resp.message
            is ResourceSuccess -> resp.data?.let { details ->
                mutableNumberResponse.value = details
            } ?: run {
                // A success with null data empties the result list and does not touch
                // mutableNumberResponse.
                mutableResultsDetail.value = emptyList()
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
