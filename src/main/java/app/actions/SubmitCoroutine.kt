/*
 * Starts a second-number call only when the typed input is non-empty, the flag is false and a
 * ContactInfo is selected; otherwise it does nothing.
 */
package app.actions

import androidx.compose.runtime.MutableState
import app.call.VoiceViewModel
import app.ui.numbers.UserViewModel
import com.gartenia.callerid.model.login.Country
import com.gartenia.callerid.model.secondnumber.ContactInfo
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.submitCoroutine(
    callback: H3.u_2,
    sender: VoiceViewModel,
    settings: UserViewModel,
    inputState: MutableState<*>,
    flagState: MutableState<*>,
    contactState: MutableState<Any?>,
    phoneText: String?,
    country: Country?,
    numberState: MutableState<*>,
    userState: MutableState<*>
) {
    // flagState must hold a non-null Boolean, or the cast throws.
    if ((inputState.value as String?)?.isNotEmpty() == true &&
        !(flagState.value as Boolean) &&
        (contactState.value as ContactInfo?) != null
    ) {
        callback.popBackStack()
        // The ContactSubmitAction given as onStateChange uses mode 0, so it follows the
        // ContactInfo branch with the auto recording setting.
        sender.startCall(
            (inputState.value as String?) ?: "",
            settings.getSecondNumberAutoRecording() == true,
            onStateChange = ContactSubmitAction(phoneText, country, sender, numberState, settings, contactState, userState, 0)
        )
    }
}
