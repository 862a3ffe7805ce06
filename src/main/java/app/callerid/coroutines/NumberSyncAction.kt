/*
 * Starts a call through the voice view model with the stored PIN and the second-number
 * auto-recording setting. It does this only when the PIN is non-empty, the user is not blocked and
 * the hasMultipleNonGeneralNumbers check passes on the numbers response. Both invoke arguments are
 * ignored.
 */
package app.callerid.coroutines

import androidx.compose.runtime.State
import app.call.VoiceViewModel
import app.callerid.ui.ScreenUtils.hasMultipleNonGeneralNumbers
import app.ui.numbers.UserViewModel
import com.gartenia.callerid.model.secondnumber.MyNumbersResponse

class NumberSyncAction(
    private val viewModel: VoiceViewModel,
    private val repository: UserViewModel,
    private val pinValue: State<String?>,
    private val isBlocked: State<Boolean>,
    private val numbersState: State<MyNumbersResponse?>
) : (Any?, Any?) -> Any {
    override fun invoke(result1: Any?, result2: Any?): Any {
        val userPin = pinValue.value
        // Each state value is read at the moment of invocation.
        if (userPin != null && userPin.length > 0 && !isBlocked.value && hasMultipleNonGeneralNumbers(numbersState.value)) {
            val pin = pinValue.value ?: ""
            viewModel.startCall(
                pin,
                repository.getSecondNumberAutoRecording() == true
            )
        }
        return Unit
    }
}
