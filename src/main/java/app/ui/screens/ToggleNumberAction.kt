/*
 * Handles a tap on a second number, with the current isEnabledState choosing between placing a
 * call and selecting the number. When the state is on, a number whose is_general equals 1 goes
 * through checkGeneralNumberAvailable with SearchNumberAction as the follow-up, and any other
 * number is dialled directly before onDone runs. When the state is off, a general number is
 * checked with ReleaseCompletedAction as the follow-up, and any other number becomes the selection
 * before generateToken is launched. Each branch reads credentials from userState at tap time,
 * falling back to 0 or empty strings when no user is loaded.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import app.call.VoiceViewModel
import app.secondnumber.SecondNumberViewModel
import app.secondnumber.checkGeneralNumberAvailable
import app.secondnumber.generateToken
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.ui.numbers.UserViewModel
import com.gartenia.callerid.model.search.Contact
import com.gartenia.callerid.model.secondnumber.Number
import unnamed.UserResponse

class ToggleNumberAction(
    val number: Number,
    val repository: SecondNumberViewModel,
    val callback: VoiceViewModel,
    val phoneNumber: String,
    val settings: UserViewModel,
    val contact: Contact,
    val onDone: () -> Unit,
    val isEnabledState: MutableState<Boolean>,
    val selectedNumberState: MutableState<Number?>,
    val userState: MutableState<UserResponse?>,
    val viewModel: NavHostController
) : () -> Unit {
    override fun invoke() {
        val isOn = isEnabledState.value
        if (isOn) {
            // Clear the selection, then call right away or after releasing a general number
            selectedNumberState.value = null
            // Only the value 1 counts as general; any other value takes the direct-dial branch
            // below.
            val isGeneral = number.is_general
            val primaryIsGeneralUser = isGeneral == 1
            if (primaryIsGeneralUser) {
                val userId = userState.value?.user_id ?: 0
                val apiKey = userState.value?.api_key ?: ""
                val deviceId = userState.value?.device_id ?: ""
                val fcmId = userState.value?.device_id ?: ""
                // The check runs in a coroutine on the repository's viewModelScope, so invoke
                // returns before it finishes. selectedNumberState is already null by then, and
                // onDone is not called on this branch.
                repository.viewModelScope.launch { checkGeneralNumberAvailable(
                    repository,
                    userId,
                    apiKey,
                    deviceId,
                    fcmId,
                    SearchNumberAction(viewModel, callback, phoneNumber, number, settings, contact, userState)
                ) }
            } else {
                // This derives its arguments the same way as SearchNumberAction.invoke but does
                // not pop the back stack. For example, a contact with no country is dialled with
                // toCountryCode "US".
                val numberValue = number.number ?: ""
                val autoRecording = settings.getSecondNumberAutoRecording() ?: false
                val contactCountry = contact.country
                val countryCode = contactCountry ?: "US"
                val userId = userState.value?.user_id ?: 0
                val currentUserId = userId.toString()
                callback.dialNumber(
                    toPhoneNumberE164 = phoneNumber,
                    fromPhoneNumber = numberValue,
                    isVideoCall = autoRecording,
                    toCountryCode = countryCode,
                    userId = currentUserId
                )
                // onDone runs as soon as dialNumber has been called, and only on this synchronous
                // branch.
                onDone()
            }
        } else {
            val isGeneral = number.is_general
            val primaryIsGeneralUser = isGeneral == 1
            if (primaryIsGeneralUser) {
                val userId = userState.value?.user_id ?: 0
                val apiKey = userState.value?.api_key ?: ""
                val deviceId = userState.value?.device_id ?: ""
                val fcmId = userState.value?.device_id ?: ""
                // On this branch the follow-up is ReleaseCompletedAction, which receives
                // selectedNumberState itself instead of this action changing it.
                repository.viewModelScope.launch { checkGeneralNumberAvailable(
                    repository,
                    userId,
                    apiKey,
                    deviceId,
                    fcmId,
                    ReleaseCompletedAction(number, repository, selectedNumberState, userState)
                ) }
            } else {
                // The selection is set before the token request is launched, so it takes effect
                // immediately, whatever the request returns.
                selectedNumberState.value = number
                val verifyUserId = userState.value?.user_id ?: 0
                val verifyApiKey = userState.value?.api_key ?: ""
                val verifyDeviceId = userState.value?.device_id ?: ""
                // The language is fixed to "en" rather than read from the user.
                val verifyLang = "en"
                val verifyFcmId = userState.value?.device_id ?: ""
                val verifySolvidor = userState.value?.solvidor_username ?: ""
                // The empty trailing lambda means nothing further happens here when generateToken
                // completes.
                repository.viewModelScope.launch { repository.generateToken(
                    verifyUserId,
                    verifyApiKey,
                    verifyDeviceId,
                    verifyLang,
                    verifyFcmId,
                    verifySolvidor,
                    {}
                ) }
            }
        }
    }
}
