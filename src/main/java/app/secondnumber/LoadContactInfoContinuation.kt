package app.secondnumber

import com.gartenia.callerid.data.ResourceError
import com.gartenia.callerid.data.ResourceSuccess

suspend fun loadContactInfo(
    viewModel: SecondNumberViewModel,
    accountId: Int,
    apiKey: String,
    phoneNumber: String,
    countryCode: String?,
    language: String,
    callId: Int
) {
    viewModel.isLoading.value = true
    viewModel.errorMessage.value = null
    // callId goes second here, ahead of apiKey, unlike this function's own parameter order.
    val result = viewModel.repository.getContactInfo(accountId, callId, apiKey, phoneNumber, countryCode, language)
    when (result) {
        is ResourceSuccess -> {
            // Null data on success sets neither messageError nor a success message.
            result.data?.let {
                viewModel.messageError.value = it
                viewModel.successMessage.value = "Contact info loaded"
            }
        }
        is ResourceError -> {
            viewModel.errorMessage.value = result.message
        }
        else -> {}
    }
    viewModel.isLoading.value = false
}
