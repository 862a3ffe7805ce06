/*
 * Requests a JWT for the second number using the user's email and password. Both isLoading and
 * isBlocked are set for the duration and cleared afterwards. On response code 0, the token is
 * stored in callForwardResult and handed to onTokenReady.
 */
package app.secondnumber

import com.gartenia.callerid.data.ResourceError
import com.gartenia.callerid.data.ResourceSuccess

suspend fun SecondNumberViewModel.generateToken(
    numberId: Int,
    authToken: String,
    deviceId: String,
    secondNumber: String,
    userEmail: String,
    userPassword: String,
    onTokenReady: (String) -> Unit
) {
    isLoading.value = true
    isBlocked.value = true
    errorMessage.value = null
    when (val result = repository.generateSecondNumberJwt(numberId, authToken, deviceId, secondNumber, userEmail, userPassword, { })) {
        is ResourceSuccess -> {
            result.data?.let {
                when (it.response) {
                    0 -> {
                        callForwardResult.value = it.jwt
                        // A null jwt reaches the callback as an empty string, while
                        // callForwardResult keeps the null.
                        onTokenReady(it.jwt ?: "")
                    }
                    else -> errorMessage.value = "Failed to generate token"
                }
            }
        }
        is ResourceError -> {
            errorMessage.value = result.message
        }
    }
    isLoading.value = false
    isBlocked.value = false
}
