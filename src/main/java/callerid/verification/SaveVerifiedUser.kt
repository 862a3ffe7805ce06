/*
 * Checks a code for the view model with stateFlow true for the whole call, cleared in finally. A
 * VerifySuccess is emitted and then saved through userRepository; any other result, including a
 * thrown exception, is emitted as VerifyError(wrongCodeMessage).
 */
package callerid.verification

import com.gartenia.callerid.model.user.VerifyError
import com.gartenia.callerid.model.user.VerifySuccess
import kotlinx.coroutines.CancellationException

suspend fun CheckUserViewModel.saveVerifiedUser(phone: String, userId: String, code: String) {
    stateFlow.value = true
    try {
        val result = try {
            checkUserRepository.verifyUser(phone, userId, code)
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            null
        }
        when (result) {
            is VerifySuccess -> {
                // Emitting first means collectors see success even if saveUserData then throws.
                eventChannel.emit(result)
                userRepository.saveUserData(result.user)
            }
            else -> {

                eventChannel.emit(VerifyError(wrongCodeMessage))
            }
        }
    } finally {
        stateFlow.value = false
    }
}
