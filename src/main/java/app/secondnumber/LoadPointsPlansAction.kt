/*
 * Fetches the points plans through the repository and stores them in numberSettings with a success
 * text, while a failure changes only errorMessage. The call is bracketed by isLoading, which is
 * set before the request and cleared after it on either branch.
 */
package app.secondnumber

import com.gartenia.callerid.data.ResourceError
import com.gartenia.callerid.data.ResourceSuccess

class LoadPointsPlansAction(
    private val viewModel: SecondNumberViewModel,
    private val slot: Int,
    private val accountId: String,
    private val deviceId: String,
    private val token: String,
    private val secret: String,
) {
    suspend operator fun invoke() {
        viewModel.isLoading.value = true
        viewModel.errorMessage.value = null

        when (val resource =
            viewModel.repository.getPointsPlans(slot, accountId, deviceId, token, secret)) {
            is ResourceSuccess -> {
                viewModel.numberSettings.value = resource.data
                viewModel.successMessage.value = "Points plans loaded"
            }
            is ResourceError -> {
                viewModel.errorMessage.value = resource.message
            }
        }

        viewModel.isLoading.value = false
    }
}
