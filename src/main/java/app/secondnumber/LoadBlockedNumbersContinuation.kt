/*
 * Loads the blocked numbers for an account through the repository and stores them in paymentResult
 * with a success message, or the error text on failure, with isLoading set for the whole call.
 */
package app.secondnumber

import com.gartenia.callerid.data.ResourceError
import com.gartenia.callerid.data.ResourceSuccess

suspend fun loadBlockedNumbers(
    viewModel: SecondNumberViewModel,
    accountId: Int,
    apiKey: String,
    phoneNumber: String,
    countryCode: String?,
    language: String
) {
    viewModel.isLoading.value = true
    viewModel.errorMessage.value = null
    val result = viewModel.repository.getBlockedNumbers(accountId, apiKey, phoneNumber, countryCode, language)
    when (result) {
        is ResourceSuccess -> {
            viewModel.paymentResult.value = result.data
            viewModel.successMessage.value = "Blocked numbers loaded"
        }
        is ResourceError -> {
            viewModel.errorMessage.value = result.message
        }
        else -> {}
    }
    viewModel.isLoading.value = false
}
