/*
 * Fetches SMS conversations for one phone number and region through the view model's repository
 * and mirrors the outcome in the view model's state: conversation data goes to dialogMessage on
 * success, and the repository's message goes to errorMessage on failure.
 */
package app.secondnumber

import com.gartenia.callerid.data.ResourceError
import com.gartenia.callerid.data.ResourceSuccess

class LoadConversationsAction(
    private val viewModel: SecondNumberViewModel,
    private val slot: Int,
    private val accountId: String,
    private val deviceId: String,
    private val token: String,
    private val phoneNumber: String,
    private val region: String,
) {
    suspend operator fun invoke() {
        viewModel.isLoading.value = true
        viewModel.errorMessage.value = null

        when (val resource =
            viewModel.repository.getSmsConversations(slot, accountId, deviceId, token, phoneNumber, region)) {
            is ResourceSuccess -> {
                viewModel.dialogMessage.value = resource.data
                viewModel.successMessage.value = "Conversations loaded"
            }
            is ResourceError -> {
                viewModel.errorMessage.value = resource.message
            }
        }

        // Reached after both branches, so the loading flag is reset however the request ends.
        viewModel.isLoading.value = false
    }
}
