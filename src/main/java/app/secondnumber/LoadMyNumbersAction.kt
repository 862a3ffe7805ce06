/*
 * Loads the account's numbers through the repository and stores them in pendingNumber before
 * calling onSuccess, so the caller's follow-up runs only once the data is in place. Progress is
 * shown through isVerifying rather than isLoading.
 */
package app.secondnumber

import com.gartenia.callerid.data.ResourceError
import com.gartenia.callerid.data.ResourceSuccess

class LoadMyNumbersAction(
    private val viewModel: SecondNumberViewModel,
    private val slot: Int,
    private val accountId: String,
    private val deviceId: String,
    private val token: String,
    private val secret: String,
    private val onSuccess: () -> Unit,
) {
    suspend operator fun invoke() {
        viewModel.isVerifying.value = true
        viewModel.errorMessage.value = null

        when (val resource =
            viewModel.repository.getMyNumbers(slot, accountId, deviceId, token, secret)) {
            is ResourceSuccess -> {
                viewModel.pendingNumber.value = resource.data
                viewModel.successMessage.value = "My numbers loaded"
                onSuccess()
            }
            is ResourceError -> {
                // On failure onSuccess is not called, and only the repository's message is
                // exposed.
                viewModel.errorMessage.value = resource.message
            }
        }

        viewModel.isVerifying.value = false
    }
}
