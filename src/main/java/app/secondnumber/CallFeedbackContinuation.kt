/*
 * Submits call feedback through the repository and reports the result through the view model. The
 * class is itself a suspend function of a CoroutineScope, so an instance can be passed wherever
 * such a block is expected. The scope argument is not used.
 */
package app.secondnumber

import com.gartenia.callerid.data.ResourceError
import com.gartenia.callerid.data.ResourceSuccess
import kotlinx.coroutines.CoroutineScope

class CallFeedbackContinuation(
    private val accountId: Int,
    private val viewModel: SecondNumberViewModel,
    private val id: String,
    private val phone: String,
    private val region: String,
    private val line: String,
    private val message: String,
    private val version: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.isLoading.updateState(null, true)
        viewModel.errorMessage.setValue(null)
        val result = viewModel.repository.callFeedback(accountId, id, phone, region, line, message, version)
        when (result) {
            is ResourceSuccess -> {
                val data = result.data
                if (data != null) {
                    // Response 0 shows a fixed success text and other codes show a fixed error, so
                    // the server's message is not shown. A null body posts nothing.
                    if (data.response == 0) {
                        viewModel.successMessage.updateState(null, "Feedback submitted")
                    } else {
                        viewModel.errorMessage.updateState(null, "Failed to submit feedback")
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
