/*
 * Loads the calls log for a type and an optional start and end through the repository. On success
 * the same data is written to both contactSaveResult and verifyResult, so observers of either one
 * see it; on error only errorMessage changes.
 */
package app.secondnumber

import com.gartenia.callerid.data.ResourceError
import com.gartenia.callerid.data.ResourceSuccess

suspend fun loadCallsLog(
    viewModel: SecondNumberViewModel,
    accountId: Int,
    apiKey: String,
    phoneNumber: String,
    countryCode: String?,
    language: String,
    type: String?,
    start: String?,
    end: String?
) {
    viewModel.isLoading.value = true
    viewModel.errorMessage.value = null
    val result =
        viewModel.repository.getCallsLog(accountId, apiKey, phoneNumber, countryCode, language, type, start, end)
    when (result) {
        is ResourceSuccess -> {
            viewModel.contactSaveResult.value = result.data
            viewModel.verifyResult.value = result.data
            viewModel.successMessage.value = "Calls log loaded"
        }
        is ResourceError -> {
            viewModel.errorMessage.value = result.message
        }
        else -> {}
    }
    viewModel.isLoading.value = false
}
