// Stands for the view model ShareAndActionCallback's branch 2 sends through, which no file declares
// and nothing constructs yet: only the member that branch calls (the text, the number, the device id).
package app.callerid.verification

interface VerificationModel {
    fun submitVerification(message: String, number: String, deviceId: String)
}
