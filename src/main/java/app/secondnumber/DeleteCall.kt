/*
 * Deletes a call record through the repository and reflects the outcome in the view model's
 * observable state. A loading flag wraps the request, and a response code of 0 counts as success
 * while any other code counts as failure. On success with a call log id, the matching call is
 * dropped from both cached call lists. Without one, sendMessage is invoked with the record id
 * instead.
 */
package app.secondnumber

import com.gartenia.callerid.data.ResourceError
import com.gartenia.callerid.data.ResourceSuccess

suspend fun SecondNumberViewModel.deleteCall(
    numberId: Int,
    authToken: String,
    deviceId: String,
    secondNumber: String,
    recordId: Int,
    callLogId: Int?
) {
    isLoading.value = true
    errorMessage.value = null
    when (val result = repository.deleteCall(numberId, authToken, deviceId, "en", secondNumber, recordId, callLogId)) {
        is ResourceSuccess -> {
            result.data?.let {
                when (it.response) {
                    0 -> {
                        successMessage.value = "Call deleted"
                        if (callLogId != null) {
                            // Filtering by id keeps every other entry, so an id that is absent
                            // leaves the list unchanged, and a null cached result stays null.
                            contactSaveResult.value = contactSaveResult.value?.copy(
                                calls = contactSaveResult.value?.calls
                                    ?.filter { item -> item?.id != callLogId }
                            )
                            verifyResult.value = verifyResult.value?.copy(
                                calls = verifyResult.value?.calls?.filter { item -> item?.id != callLogId }
                            )
                        } else {
                            sendMessage(numberId, authToken, deviceId, "en", secondNumber, null, recordId.toString(), null)
                        }
                    }
                    else -> errorMessage.value = "Failed to delete call"
                }
            }
        }
        is ResourceError -> {
            errorMessage.value = result.message
        }
    }
    isLoading.value = false
}
