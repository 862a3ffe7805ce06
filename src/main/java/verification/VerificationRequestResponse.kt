package verification

/**
 * The reply to a new verification request: response 1 when the code was texted; otherwise the user sends
 * verification_code by message and the app polls for user_id.
 */
class VerificationRequestResponse(val response: Int? = null, val user_id: Int? = null, val verification_code: String? = null) {
    /** Whether the request was answered with a texted code; null when the reply carries no response. */
    fun flag(): Boolean? = response?.let { it == 1 }

    /** The code was texted: the sign-in goes on to the code screen. */
    fun isSent(): Boolean = response == 1

    /** The user id the code screen or the verification by message carries in its route. */
    fun timestamp(): Int? = user_id
}
