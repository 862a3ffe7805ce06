/*
 * Pushes a VerifyFailure with an empty message onto the view model's event stream.
 */
package callerid.verification

import com.gartenia.callerid.model.user.VerifyFailure

suspend fun CheckUserViewModel.emitEmptyResult() {

    eventChannel.emit(VerifyFailure(""))
}
