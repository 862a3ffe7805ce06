package e9

import callerid.verification.CallerIdVerifier

/** VerifyNumberScreen's resend (kind 2): asks for a new code for the number. */
class p_2(
    private val phoneNumber: String?,
    private val otpModel: CallerIdVerifier,
    private val randomCode: Int,
    private val countryCode: String?,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        otpModel.resend(phoneNumber, countryCode)
    }
}
