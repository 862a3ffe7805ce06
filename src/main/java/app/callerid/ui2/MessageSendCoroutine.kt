/*
 * Starts an outgoing call as a suspending step, but only when a non-empty phone number is present,
 * nothing is loading and a call log is selected.
 */
package app.callerid.ui2

import a0.X_2

import app.actions.ContactSubmitAction as LookupCallback

import app.call.VoiceViewModel as CallViewModel

import com.gartenia.callerid.model.login.Country
import com.gartenia.callerid.model.secondnumber.CallLog

import app.ui.numbers.UserViewModel as SessionManager

class MessageSendCoroutine(
    val session: SessionManager,
    val repository: CallViewModel,
    val phoneNumberState: X_2<String?>,
    val isLoadingState: X_2<Boolean>,
    val callLogState: X_2<CallLog?>,
    val userState: X_2<*>,
    val smsTextState: X_2<*>,
    val country: Country?,
    val countryCode: String?
) : suspend (app.coroutines.C_2) -> Unit {

    override suspend fun invoke(scope: app.coroutines.C_2) {
        val phoneNumberState = this.phoneNumberState
        val phoneNumber = phoneNumberState.value
        // If any of the four conditions fails, the step returns without doing anything.
        if (phoneNumber != null && phoneNumber.length > 0 && !isLoadingState.value && callLogState.value != null) {
            val number = phoneNumberState.value ?: ""
            // Only an explicit true from the session enables auto recording.
            val enabled = this.session.getSecondNumberAutoRecording() == true
            // The state-change callback receives the country code, country, view model, user,
            // session, call log and SMS states, plus the tag 2.
            this.repository.startCall(number, enabled, onStateChange = LookupCallback(this.countryCode, this.country, this.repository, this.userState, this.session, this.callLogState as X_2<Any?>, this.smsTextState, 2))
        }
    }
}
