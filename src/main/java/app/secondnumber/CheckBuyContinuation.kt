/*
 * Asks the repository whether a number can be bought and hands the answer back through two
 * callbacks rather than through view model messages. isLoading wraps the request, and only a
 * ResourceError writes errorMessage.
 */
package app.secondnumber

import com.gartenia.callerid.data.ResourceError
import com.gartenia.callerid.data.ResourceSuccess

class CheckBuyContinuation(
    private val viewModel: SecondNumberViewModel,
    private val accountId: Int,
    private val authToken: String,
    private val deviceId: String,
    private val region: String,
    private val line: String,
    private val version: String,
    private val detailsTitle: () -> Unit,
    private val detailsBody: () -> Unit,
) {
    suspend operator fun invoke() {
        viewModel.isLoading.updateState(null, true)
        viewModel.errorMessage.setValue(null)
        val repository = viewModel.repository
        when (val result = repository.checkAvailable(accountId, authToken, deviceId, region, line, version)) {
            is ResourceSuccess -> {
                result.data?.let {
                    // Response 0 runs detailsTitle and any other code runs detailsBody, so one
                    // callback runs per non-null body. None runs when the body is null or the
                    // result is an error.
                    if (it.response == 0) {
                        detailsTitle.invoke()
                    } else {
                        detailsBody.invoke()
                    }
                }
            }
            is ResourceError -> viewModel.errorMessage.setValue(result.message)
        }
        viewModel.isLoading.updateState(null, false)
    }
}
