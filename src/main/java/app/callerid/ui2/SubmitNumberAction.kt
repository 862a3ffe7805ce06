/*
 * Starts a call for the entered number once it is present, not loading and marked valid, passing
 * the auto-recording preference and a LookupNumberAction that carries the selected number,
 * country, code input and flags as the state-change handler.
 */
package app.callerid.ui2

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import app.actions.LookupNumberAction
import app.call.VoiceViewModel
import app.ui.numbers.UserViewModel
import com.gartenia.callerid.model.login.Country
import com.gartenia.callerid.model.secondnumber.Number
import unnamed.UserResponse

internal fun submitNumberAction(
    solvidor: VoiceViewModel,
    u: UserViewModel,
    phoneNumber: MutableState<String?>,
    isLoading: MutableState<Boolean>,
    isValid: MutableState<Boolean>,
    selectedNumber: MutableState<Number?>,
    selectedCountry: Country?,
    selectedCountryCode: MutableState<TextFieldValue>,
    isPrimary: Boolean,
    isGeneral: MutableState<Boolean>,
    user: UserResponse?
) {
    val pn = phoneNumber.value
    // Each failed guard returns silently; an empty string is rejected just like null.
    if(pn == null || pn.length <= 0 || isLoading.value || !isValid.value)
        return
    // Auto-recording is on only when getSecondNumberAutoRecording returns true; any other result
    // turns it off.
    solvidor.startCall(pn, u.getSecondNumberAutoRecording() == true,
            onStateChange = LookupNumberAction(
                    numberState = selectedNumber,
                    country = selectedCountry,
                    inputState = selectedCountryCode,
                    service = solvidor,
                    forceUpdate = isPrimary,
                    recordingState = isGeneral,
                    user = user,
                    enabledState = isValid))
}
