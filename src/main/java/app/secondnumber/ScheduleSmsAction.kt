/*
 * Asks the repository to schedule an SMS with the given type, recipient, body, priority and
 * sender, then reports the outcome through the view model and through the onScheduled or onFailed
 * callback. A body whose response field is 0 counts as scheduled, and any other code counts as
 * failed. Repository errors reach only errorMessage, and neither callback runs.
 */
package app.secondnumber

import com.gartenia.callerid.data.ResourceError
import com.gartenia.callerid.data.ResourceSuccess
import com.gartenia.callerid.model.secondnumber.SendSmsResponse
import com.gartenia.callerid.model.secondnumber.SmsMessage

class ScheduleSmsAction(
    private val viewModel: SecondNumberViewModel,
    private val slot: Int,
    private val accountId: String,
    private val deviceId: String,
    private val token: String,
    private val secret: String,
    private val messageType: Int,
    private val recipient: String,
    private val body: String,
    private val priority: Int,
    private val sender: String,
    private val onScheduled: (SmsMessage?) -> Unit,
    private val onFailed: (SmsMessage?) -> Unit,
) {
    suspend operator fun invoke() {
        viewModel.isLoading.value = true
        viewModel.errorMessage.value = null

        when (val resource =
            viewModel.repository.scheduleMessage(
                slot,
                accountId,
                deviceId,
                token,
                secret,
                messageType,
                recipient,
                body,
                priority,
                sender
            )) {
            is ResourceSuccess -> {
                val data: SendSmsResponse? = resource.data
                // A null body ends the call silently, with no callback and no message; only the
                // loading flag is reset.
                if (data != null) {
                    if (data.response == 0) {
                        viewModel.successMessage.value = "Message scheduled"
                        onScheduled(data.sms)
                    } else {
                        // This callback runs before the error text is set, the reverse of the
                        // success branch. It receives the SMS from the response, which may be
                        // null.
                        onFailed(data.sms)
                        viewModel.errorMessage.value = "Failed to schedule message"
                    }
                }
            }
            is ResourceError -> {
                viewModel.errorMessage.value = resource.message
            }
        }

        viewModel.isLoading.value = false
    }
}
