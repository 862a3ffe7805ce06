/*
 * Blocks a number through the view model's repository and publishes the outcome to the view
 * model's state holders. Invoking it raises isSaving, clears the last error, awaits blockNumber,
 * routes the result and then lowers isSaving, so the flag spans one request.
 */
package app.secondnumber

import com.gartenia.callerid.data.ResourceError
import com.gartenia.callerid.data.ResourceSuccess

class BlockNumberContinuation(
    private val viewModel: SecondNumberViewModel,
    private val accountId: Int,
    private val authToken: String,
    private val deviceId: String,
    private val phone: String,
    private val region: String,
    private val line: String,
    private val version: Int?,
    private val port: Int
) {
    suspend operator fun invoke() {
        viewModel.isSaving.updateState(null, true)
        viewModel.errorMessage.setValue(null)
        // Arguments are matched by name, so phone goes in as version, region as os, line as
        // numberToBlock, version as numberId and port as barExisting.
        val result = viewModel.repository.blockNumber(
            userId = accountId,
            token = authToken,
            deviceId = deviceId,
            version = phone,
            os = region,
            numberToBlock = line,
            numberId = version,
            barExisting = port
        )
        when (result) {
            is ResourceSuccess -> {
                val data = result.data
                if (data != null) {
                    // Code 0 puts the server's own message into numberError. Any other code sets a
                    // fixed error text, and a null data body posts nothing.
                    if (data.response == 0) {
                        viewModel.numberError.setValue(data.message)
                    } else {
                        viewModel.errorMessage.updateState(null, "Failed to block number")
                    }
                }
            }
            is ResourceError -> {
                viewModel.errorMessage.setValue(result.message)
            }
        }
        viewModel.isSaving.updateState(null, false)
    }
}
