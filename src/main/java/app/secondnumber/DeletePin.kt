/*
 * Deletes a PIN setting through the repository while isLoading is set. On response code 0, the
 * whole response replaces settingsResult before the success message is set and onDeleted runs, so
 * the callback already sees the updated settings. Other codes and a ResourceError only set
 * errorMessage.
 */
package app.secondnumber

import com.gartenia.callerid.data.ResourceError
import com.gartenia.callerid.data.ResourceSuccess

suspend fun SecondNumberViewModel.deletePin(
    numberId: Int,
    settingId: Int,
    authToken: String,
    deviceId: String,
    secondNumber: String,
    pinCode: String,
    newPin: String,
    onDeleted: () -> Unit
) {
    isLoading.value = true
    errorMessage.value = null
    when (val result = repository.deletePin(numberId, authToken, deviceId, secondNumber, pinCode, settingId, newPin)) {
        is ResourceSuccess -> {
            result.data?.let {
                when (it.response) {
                    0 -> {
                        settingsResult.value = it
                        successMessage.value = "Pin deleted"
                        onDeleted()
                    }
                    else -> errorMessage.value = "Failed to delete pin"
                }
            }
        }
        is ResourceError -> {
            errorMessage.value = result.message
        }
    }
    isLoading.value = false
}
