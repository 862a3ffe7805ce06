/*
 * Sends an SMS at once through the repository and reports the result through the view model and
 * the onSent or onFailed callback, marking progress with isCanceling. The repository takes
 * messageType before the account fields, unlike the scheduling call.
 */
package app.secondnumber

import com.gartenia.callerid.data.ResourceError
import com.gartenia.callerid.data.ResourceSuccess
import com.gartenia.callerid.model.secondnumber.SendSmsResponse
import com.gartenia.callerid.model.secondnumber.SmsMessage

class SendSmsAction(
    private val viewModel: SecondNumberViewModel,
    private val slot: Int,
    private val accountId: String,
    private val deviceId: String,
    private val token: String,
    private val secret: String,
    private val messageType: Int,
    private val recipient: String,
    private val body: String,
    private val onSent: (SmsMessage?) -> Unit,
    private val onFailed: (SmsMessage?) -> Unit,
) {
    suspend operator fun invoke() {
        viewModel.isCanceling.value = true
        viewModel.errorMessage.value = null

        when (val resource = viewModel.repository.sendSms(
            slot,
            messageType,
            accountId,
            deviceId,
            token,
            secret,
            recipient,
            body
        )) {
            is ResourceSuccess -> {
                val data: SendSmsResponse? = resource.data
                if (data != null) {
                    if (data.response == 0) {
                        viewModel.successMessage.value = "SMS sent successfully"
                        onSent(data.sms)
                    } else {
                        // Prefers the error text carried on the returned SMS, and the fixed text
                        // appears only when the SMS or its error is null. For example, a response
                        // of 1 with sms.error set shows that text, and onFailed then receives the
                        // same SMS.
                        viewModel.errorMessage.value = data.sms?.error ?: "Failed to send SMS"
                        onFailed(data.sms)
                    }
                }
            }
            is ResourceError -> {
                viewModel.errorMessage.value = resource.message
            }
        }

        viewModel.isCanceling.value = false
    }
}
