package app.callerid.verification

/**
 * The view model that ShareAndActionCallback's branch 2 sends a verification through (the text, the
 * number, the device id); no screen constructs one.
 */
interface VerificationModel {
    fun submitVerification(message: String, number: String, deviceId: String)
}
