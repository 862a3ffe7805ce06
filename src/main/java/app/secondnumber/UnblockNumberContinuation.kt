/*
 * Unblocks a number through deleteBlockedNumber and, on success, reloads conversations through the
 * view model. isLoading brackets the request, and the prior error is cleared before it starts.
 */
package app.secondnumber

import com.gartenia.callerid.data.ResourceError
import com.gartenia.callerid.data.ResourceSuccess

class UnblockNumberContinuation(
    private val viewModel: SecondNumberViewModel,
    private val accountId: Int,
    private val token: String,
    private val deviceId: String,
    private val expectedPrice: String,
    private val regionKey: String,
    private val version: Int,
) {
    suspend operator fun invoke() {
        viewModel.isLoading.updateState(null, true)
        viewModel.errorMessage.setValue(null)
        // version is passed second, right after accountId, even though it comes last in the
        // constructor.
        when (val result = viewModel.repository.deleteBlockedNumber(accountId, version, token, deviceId, expectedPrice, regionKey)) {
            is ResourceSuccess -> {
                result.data?.let {
                    if (it.response == 0) {
                        viewModel.successMessage.updateState(null, "Number unblocked")
                        // The conversation reload reuses the same token, deviceId, expectedPrice
                        // and regionKey values and runs only for response 0.
                        viewModel.fetchConversations(accountId, token, deviceId, expectedPrice, regionKey)
                    } else {
                        viewModel.errorMessage.updateState(null, "Failed to unblock number")
                    }
                }
            }
            is ResourceError -> viewModel.errorMessage.setValue(result.message)
        }
        viewModel.isLoading.updateState(null, false)
    }
}
