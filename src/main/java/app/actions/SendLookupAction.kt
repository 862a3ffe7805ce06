/*
 * Click callback that leaves the current screen and then dials token through the voice view model,
 * passing the selected number, the region (default US) and the user id (default 0).
 * ContactSelectAction passes it to checkNumberAvailability.
 */
package app.actions

import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import com.gartenia.callerid.model.secondnumber.Number
import app.ui.numbers.UserViewModel
import app.call.VoiceViewModel
import unnamed.UserResponse

class SendLookupAction(
    private val navigator: NavHostController,
    private val service: VoiceViewModel,
    private val token: String,
    private val numberState: MutableState<Number?>,
    private val settings: UserViewModel,
    private val forceFlag: Boolean,
    private val regionCode: String?,
    private val userState: MutableState<UserResponse?>,
) : () -> Unit {
    override fun invoke() {
        navigator.popBackStack()
        // A true auto-recording setting forces recording on; otherwise forceFlag decides.
        service.dialNumber(
            token,
            numberState.value?.number ?: "",
            if (settings.getSecondNumberAutoRecording() == true) true else forceFlag,
            regionCode ?: "US",
            userState.value?.user_id?.toString() ?: "0",
        )
    }
}
