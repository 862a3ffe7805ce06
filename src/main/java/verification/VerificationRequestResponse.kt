package verification

/** The reply to a new verification request: response 1 when the code was sent. */
class VerificationRequestResponse(val response: Int? = null)
