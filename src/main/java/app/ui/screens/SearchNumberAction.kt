/*
 * Pops the current destination off the NavHostController, then places a call to phoneNumber from
 * the chosen second number through VoiceViewModel.dialNumber. It is a no-argument function object,
 * so ToggleNumberAction hands it to checkGeneralNumberAvailable as a follow-up action.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import app.call.VoiceViewModel
import app.ui.numbers.UserViewModel
import com.gartenia.callerid.model.search.Contact
import com.gartenia.callerid.model.secondnumber.Number
import unnamed.UserResponse

class SearchNumberAction(
    val viewModel: NavHostController,
    val callback: VoiceViewModel,
    val phoneNumber: String,
    val number: Number,
    val settings: UserViewModel,
    val contact: Contact,
    val userState: MutableState<UserResponse?>
) : () -> Unit {
    override fun invoke() {
        viewModel.popBackStack()
        // Missing values fall back to defaults instead of stopping the call: an empty from-number,
        // auto-recording off, country "US", and user id 0 sent as the string "0".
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
    }
}
