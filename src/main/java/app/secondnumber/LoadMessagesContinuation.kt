/*
 * Loads messages for an optional search and status through the repository and routes the result by
 * status: "scheduled" goes to purchaseResult under the isRenewing flag, and every other status,
 * null included, goes to dialogError under isLoading.
 */
package app.secondnumber

import com.gartenia.callerid.data.ResourceError
import com.gartenia.callerid.data.ResourceSuccess

suspend fun loadMessages(
    viewModel: SecondNumberViewModel,
    accountId: Int,
    apiKey: String,
    phoneNumber: String,
    country: String?,
    language: String,
    search: String?,
    status: String?
) {
    // Scheduled messages use their own loading flag.
    val isLoadingState = if (status == "scheduled") viewModel.isRenewing else viewModel.isLoading
    isLoadingState.value = true
    viewModel.errorMessage.value = null
    val result =
        viewModel.repository.getMessagesByConversation(accountId, apiKey, phoneNumber, country, language, search, status)
    when (result) {
        is ResourceSuccess -> {
            if (status == "scheduled") {
                viewModel.purchaseResult.value = result.data
            } else {
                viewModel.dialogError.value = result.data
            }
            viewModel.successMessage.value = "Messages loaded"
        }
        is ResourceError -> {
            viewModel.errorMessage.value = result.message
        }
        else -> {}
    }
    // The flag is chosen again from the same status, so it is the one set true above; for status
    // "scheduled", isLoading is never touched.
    val doneState = if (status == "scheduled") viewModel.isRenewing else viewModel.isLoading
    doneState.value = false
}
