/*
 * Polls the login endpoint with a user id and device token until the server returns a user with
 * both id and key, emitting every result to collectors of events. Each attempt calls requestLogin,
 * publishes the result, then waits 2000 ms, for at most 150 attempts before a final "Manual check
 * required." error. stateFlow is the busy flag that saveVerifiedUser sets.
 */
package callerid.verification

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ui.numbers.UserRepository
import com.gartenia.callerid.model.user.VerifyError
import com.gartenia.callerid.model.user.VerifySuccess
import com.gartenia.callerid.model.user.VerifyUserResponse
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicBoolean

class CheckUserViewModel(
    internal val checkUserRepository: CheckUserRepository, internal val userRepository: UserRepository) : ViewModel() {

    /**
     * With no replay or buffer, emit suspends until current collectors receive the value, and
     * values emitted with no collector are dropped.
     */
    internal val eventChannel = MutableSharedFlow<VerifyUserResponse>()
    internal val events: SharedFlow<VerifyUserResponse> = eventChannel.asSharedFlow()
    internal val stateFlow = MutableStateFlow(false)
    internal val state: StateFlow<Boolean> = stateFlow

    internal val isPolling = AtomicBoolean(false) // To control the polling state
    internal val maxAttempts = 150
    val wrongCodeMessage = "wrong_code"

    fun startPolling(userId: String, deviceToken: String) {


        viewModelScope.launch {
            var attempts = 0
            while (attempts < maxAttempts) {
                // The flag is true only while a request is in flight or after a success, so a
                // second loop that sees it stops at once without the final error.
                if (this@CheckUserViewModel.isPolling.get()) {
                    break
                }
                this@CheckUserViewModel.isPolling.set(true)

                val bodyMap = mapOf("user_id" to userId, "device_token" to deviceToken)
                val result = try {
                    checkUserRepository.requestLogin(bodyMap)
                } catch (e: Exception) {
                    this@CheckUserViewModel.isPolling.set(false)
                    // Cancellation is rethrown so clearing viewModelScope ends the loop; other
                    // exceptions just use up an attempt.
                    if (e is CancellationException) throw e
                    delay(2000) // Poll
                    attempts++
                    continue
                }

                eventChannel.emit(result)

                if (result is VerifySuccess) {
                    // A VerifySuccess missing user_id or api_key keeps polling.
                    if ((result.user.user_id != null) && (result.user.api_key != null)) {

                        break // Exit the loop if success
                    }
                }

                this@CheckUserViewModel.isPolling.set(false)
                delay(2000) // Poll
                attempts++
            }

            // Only exhausting attempts gets here with 150, since both breaks happen before the
            // increment.
            if (attempts >= maxAttempts) {

                eventChannel.emit(VerifyError("Manual check required."))
            }
        }
    }
}
