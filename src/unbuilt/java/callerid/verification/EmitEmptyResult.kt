package callerid.verification

import app.verify.VerifyFailure

suspend fun CheckUserViewModel.emitEmptyResult() {

    // Emits a VerifyFailure with an empty message without making any request.
    eventChannel.emit(VerifyFailure(""))
}
