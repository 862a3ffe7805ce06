/*
 * Requests the costs for one phone number and region and publishes them in numberDetails, using
 * isPurchasing as the busy flag. The result counts only when the body's response field is 0. A
 * non-zero code yields a fixed error text, while a null body leaves no details and no error.
 */
package app.secondnumber

import com.gartenia.callerid.data.ResourceError
import com.gartenia.callerid.data.ResourceSuccess
import com.gartenia.callerid.model.secondnumber.NumberCostsResponse

class LoadNumberCostsAction(
    private val viewModel: SecondNumberViewModel,
    private val slot: Int,
    private val accountId: String,
    private val deviceId: String,
    private val token: String,
    private val phoneNumber: String,
    private val region: String,
) {
    suspend operator fun invoke() {
        // Cleared first so that details from an earlier number are not shown if this request fails
        // or returns nothing.
        viewModel.numberDetails.value = null
        viewModel.isPurchasing.value = true
        viewModel.errorMessage.value = null

        when (val resource =
            viewModel.repository.getNumberCosts(slot, accountId, deviceId, token, phoneNumber, region)) {
            is ResourceSuccess -> {
                val data: NumberCostsResponse? = resource.data
                if (data != null) {
                    // A response code of 0 means the request succeeded.
                    if (data.response == 0) {
                        viewModel.numberDetails.value = data
                    } else {
                        viewModel.errorMessage.value = "Failed to load costs"
                    }
                }
            }
            is ResourceError -> {
                viewModel.errorMessage.value = resource.message
            }
        }

        viewModel.isPurchasing.value = false
    }
}
