/*
 * Deletes a message optimistically. The message is first removed from dialogError's message list,
 * then the request is sent, and the saved snapshot is restored if the server reports failure.
 * Unlike the other delete calls here, this one never touches isLoading.
 */
package app.secondnumber

import com.gartenia.callerid.data.ResourceError
import com.gartenia.callerid.data.ResourceSuccess

suspend fun SecondNumberViewModel.deleteMessage(
    numberId: Int,
    authToken: String,
    deviceId: String,
    secondNumber: String,
    contactPhone: String,
    messageId: Int
) {
    // Remove the message from local state before the request is sent.
    val previousDialog = dialogError.value
    dialogError.value = dialogError.value?.copy(
        messages = dialogError.value?.messages?.filter { it?.id != messageId }
    )
    errorMessage.value = null
    when (val result = repository.deleteMessage(numberId, messageId, authToken, deviceId, secondNumber, contactPhone)) {
        is ResourceSuccess -> {
            result.data?.let {
                when (it.response) {
                    0 -> successMessage.value = it.message
                    else -> {
                        // Restoring the snapshot taken before the filter brings back the removed
                        // message along with every other field of the earlier state.
                        dialogError.value = previousDialog
                        errorMessage.value = "Failed to delete message"
                    }
                }
            }
        }
        is ResourceError -> {
            dialogError.value = previousDialog
            errorMessage.value = result.message
        }
    }
}
