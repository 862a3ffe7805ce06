/*
 * Deletes one contact through the repository, setting isLoading around the request and clearing
 * any earlier error first. A response code of 0 sets a success message and then runs onDeleted.
 * Any other code, or a ResourceError, sets errorMessage instead.
 */
package app.secondnumber

import app.actions.NavigationAction
import com.gartenia.callerid.data.ResourceError
import com.gartenia.callerid.data.ResourceSuccess

suspend fun SecondNumberViewModel.deleteContact(
    numberId: Int,
    authToken: String,
    deviceId: String,
    secondNumber: String,
    contactPhone: String,
    contactId: Int,
    onDeleted: NavigationAction
) {
    isLoading.value = true
    errorMessage.value = null
    when (val result = repository.deleteContact(numberId, contactId, authToken, deviceId, secondNumber, contactPhone)) {
        is ResourceSuccess -> {
            // If the success carries no data, neither message is set and onDeleted is not run.
            result.data?.let {
                when (it.response) {
                    0 -> {
                        successMessage.value = "Contact deleted"
                        onDeleted()
                    }
                    else -> errorMessage.value = "Failed to delete contact"
                }
            }
        }
        is ResourceError -> {
            errorMessage.value = result.message
        }
    }
    isLoading.value = false
}
