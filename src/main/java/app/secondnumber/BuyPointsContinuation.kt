/*
 * Records a points purchase with the repository, passing the currency, package and transaction
 * values by position, and reports the result through the view model. It follows the same bracket
 * as the other flows: isLoading on, error cleared, one awaited request, outcome posted, isLoading
 * off.
 */
package app.secondnumber

import com.gartenia.callerid.data.ResourceError
import com.gartenia.callerid.data.ResourceSuccess

class BuyPointsContinuation(
    private val viewModel: SecondNumberViewModel,
    private val accountId: Int,
    private val authToken: String,
    private val deviceId: String,
    private val currency: String,
    private val packagePrice: String,
    private val packageId: String,
    private val transactionId: String,
    private val purchaseType: () -> Unit,
) {
    suspend operator fun invoke() {
        viewModel.isLoading.updateState(null, true)
        viewModel.errorMessage.setValue(null)
        when (val result = viewModel.repository.buyPoints(
            accountId, authToken, deviceId, currency, packagePrice, packageId, transactionId
        )) {
            is ResourceSuccess -> {
                result.data?.let {
                    // Response 0 posts the success text and then runs the purchaseType callback.
                    // Any other code shows it.message or a fallback, and a null body posts
                    // nothing.
                    if (it.response == 0) {
                        viewModel.successMessage.updateState(null, "Points purchased successfully")
                        purchaseType.invoke()
                    } else {
                        viewModel.errorMessage.updateState(null, it.message ?: "Points purchase failed")
                    }
                }
            }
            is ResourceError -> viewModel.errorMessage.setValue(result.message)
        }
        viewModel.isLoading.updateState(null, false)
    }
}
