/*
 * Loads the country list through the repository into selectedNumber, with isLoading set during the
 * call and errorMessage cleared beforehand and filled on failure.
 */
package app.secondnumber

import com.gartenia.callerid.data.ResourceError
import com.gartenia.callerid.data.ResourceSuccess

suspend fun loadCountries(
    viewModel: SecondNumberViewModel,
    accountId: Int,
    apiKey: String,
    phoneNumber: String,
    countryCode: String?,
    language: String
) {
    viewModel.isLoading.value = true
    viewModel.errorMessage.value = null

    val result = viewModel.repository.getCountries(accountId, apiKey, phoneNumber, countryCode, language)
    when (result) {
        is ResourceSuccess -> {
            viewModel.selectedNumber.value = result.data
            viewModel.successMessage.value = "Countries loaded successfully"
        }
        is ResourceError -> {
            viewModel.errorMessage.value = result.message
        }
        else -> {}
    }
    // This line is reached after every outcome, so the flag drops even when nothing was stored.
    viewModel.isLoading.value = false
}
