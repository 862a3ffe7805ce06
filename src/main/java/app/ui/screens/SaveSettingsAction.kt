/*
 * Saves the second-number settings in one call. It reads both switch states as 0/1 flags and sends
 * them to the server only when a user is loaded. It then writes them to preferences in every case
 * and closes the dialog through onClose last.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.core.content.edit
import app.secondnumber.SecondNumberViewModel
import app.ui.numbers.UserViewModel
import unnamed.UserResponse
import java.util.Locale

/**
 * The second-number settings' save: the default number's do-not-disturb and auto-recording flags (with the saved
 * security code) go to the server and into the preferences, then the dialog closes.
 */
class SaveSettingsAction(
    private val viewModel: UserViewModel,
    private val silentState: MutableState<Boolean>,
    private val autoRecordingState: MutableState<Boolean>,
    private val onClose: cc.a_2,
    private val userState: State<UserResponse?>,
    private val secondNumberViewModel: SecondNumberViewModel,
    private val locale: Locale?
) : () -> Unit {
    override fun invoke() {
        val user = userState.value
        val repository = viewModel.userRepository
        // Both the server call and the stored preferences take integers, so each switch becomes 1
        // when on and 0 when off.
        val silent = if (silentState.value) 1 else 0
        val autoRecording = if (autoRecordingState.value) 1 else 0
        // With no user loaded, the server update is skipped but the preferences below are still
        // written. A null locale sends "en" as the language.
        if (user != null) {
            secondNumberViewModel.updateSettings(
                user.user_id ?: 0, user.api_key ?: "", user.device_id ?: "", locale?.language ?: "en", user.device_id ?: "",
                repository.getDefaultSecondNumberId(), autoRecording, silent,
                repository.preferences.getString("2nd_number_security_code", "") ?: ""
            )
        }
        // The core-ktx edit block applies the changes when it ends, so both flags are stored
        // together.
        repository.preferences.edit {
            putInt("2nd_number_not_distribute_mode", silent)
            putInt("2nd_number_auto_recording", autoRecording)
        }
        onClose.invoke()
    }
}
