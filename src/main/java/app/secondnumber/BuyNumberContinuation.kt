/*
 * Buys a number through the repository and reports the result through the view model's loading,
 * success and error holders. isLoading is raised before the request and lowered after any returned
 * result, and the old error is cleared first.
 */
package app.secondnumber

import com.gartenia.callerid.data.ResourceError
import com.gartenia.callerid.data.ResourceSuccess

class BuyNumberContinuation(
    private val viewModel: SecondNumberViewModel,
    private val accountId: Int,
    private val authToken: String,
    private val deviceId: String,
    private val region: String,
    private val line: String,
    private val version: String,
    private val planId: String,
    private val price: Boolean?,
    private val currency: () -> Unit
) {
    suspend operator fun invoke() {
        viewModel.isLoading.updateState(null, true)
        viewModel.errorMessage.setValue(null)
        when (val result = viewModel.repository.buyNumber(accountId, authToken, deviceId, region, line, version, planId, price)) {
            is ResourceSuccess -> {
                val data = result.data
                if (data != null) {
                    // Only response 0 is success, and only then does the currency callback run,
                    // after the success text is set. Other codes show data.message, or a fixed
                    // text when it is null, and a null data body posts nothing.
                    if (data.response == 0) {
                        viewModel.successMessage.updateState(null, "Number purchased successfully")
                        currency.invoke()
                    } else {
                        viewModel.errorMessage.updateState(null, data.message ?: "Purchase failed")
                    }
                }
            }
            is ResourceError -> {
                viewModel.errorMessage.setValue(result.message)
            }
        }
        viewModel.isLoading.updateState(null, false)
    }
}
