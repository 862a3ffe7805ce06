package callerid.verification

import com.gartenia.callerid.model.user.VerifyError
import com.gartenia.callerid.model.user.VerifySuccess

/**
 * stateFlow stays true for the whole request and is reset after the result is emitted.
 */
suspend fun CheckUserViewModel.saveVerifiedUser(phone: String, userId: String, code: String) {
    stateFlow.value = true
    when (val result = checkUserRepository.verifyUser(phone, userId, code)) {
        is VerifySuccess -> {
            eventChannel.emit(result)
            userRepository.saveUserData(result.user)
        }
        else -> {

            // Every non-success, network errors included, is reported as wrongCodeMessage.
            eventChannel.emit(VerifyError(wrongCodeMessage))
        }
    }
    stateFlow.value = false
}
