/*
 * Loads the contact list through the repository into conversation, with isLoading set around the
 * call and errorMessage holding the failure text when the result is an error.
 */
package app.secondnumber

import com.gartenia.callerid.data.ResourceError
import com.gartenia.callerid.data.ResourceSuccess

suspend fun loadContacts(
    viewModel: SecondNumberViewModel,
    accountId: Int,
    apiKey: String,
    phoneNumber: String,
    countryCode: String?,
    language: String
) {
    viewModel.isLoading.value = true
    viewModel.errorMessage.value = null
    // The empty trailing lambda discards anything the repository reports through it.
    val result = viewModel.repository.getContactList(accountId, apiKey, phoneNumber, countryCode, language) { }
    when (result) {
        is ResourceSuccess -> {
            viewModel.conversation.value = result.data
            viewModel.successMessage.value = "Contacts loaded"
        }
        is ResourceError -> {
            viewModel.errorMessage.value = result.message
        }
        else -> {}
    }
    viewModel.isLoading.value = false
}
