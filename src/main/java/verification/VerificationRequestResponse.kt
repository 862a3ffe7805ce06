package verification

/**
 * The reply to a new verification request: response 1 when the code was texted; otherwise the user sends
 * verification_code by message and the app polls for user_id.
 */
class VerificationRequestResponse(val response: Int? = null, val user_id: Int? = null, val verification_code: String? = null)
