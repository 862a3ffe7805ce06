package verification

/** The reply to a new verification request; no caller reads its fields yet. */
class VerificationRequestResponse
