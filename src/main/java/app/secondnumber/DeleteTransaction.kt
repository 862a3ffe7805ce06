/*
 * Deletes a transaction, whose id may be null, while isLoading is set. Response code 0 counts as
 * success and any other code as failure, and a success without data sets no message at all.
 */
package app.secondnumber

import com.gartenia.callerid.data.ResourceError
import com.gartenia.callerid.data.ResourceSuccess

suspend fun SecondNumberViewModel.deleteTransaction(
    numberId: Int,
    authToken: String,
    deviceId: String,
    secondNumber: String,
    contactPhone: String,
    transactionId: Int?
) {
    isLoading.value = true
    errorMessage.value = null
    when (val result = repository.deleteTransaction(numberId, authToken, deviceId, secondNumber, contactPhone, transactionId)) {
        is ResourceSuccess -> {
            result.data?.let {
                when (it.response) {
                    0 -> {
                        successMessage.value = "Transaction deleted"
                        // After success, updateCallForwarding runs for the same number and
                        // contact, with null passed for its last two arguments.
                        updateCallForwarding(numberId, authToken, deviceId, secondNumber, contactPhone, null, null)
                    }
                    else -> errorMessage.value = "Failed to delete transaction"
                }
            }
        }
        is ResourceError -> {
            errorMessage.value = result.message
        }
    }
    isLoading.value = false
}
