/*
 * Five click actions, each a callable object implementing () -> Unit, hold view models, navigation
 * and Compose state holders, and read those holders' current values only when invoked. Most take
 * the user id, api key and device id from the shared userResponse state, using 0 or empty strings
 * when no user is loaded. Saving settings writes two switches to preferences, sends the full
 * settings through the view model, then calls onSaved. The other actions dial a number after
 * leaving the screen, submit a number in a coroutine, open a conversation or offer a new number,
 * and send user info before closing a dialog.
 */
package app.ui.screens

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import androidx.navigation.NavHostController
import app.call.VoiceViewModel
import app.secondnumber.SecondNumberViewModel
import app.secondnumber.BlockNumberContinuation
import app.secondnumber.findGeneralNumber
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.ui.numbers.UserViewModel
import app.ui.setCheckedFlag
import com.gartenia.callerid.model.login.Country
import com.gartenia.callerid.model.secondnumber.ContactInfo
import com.gartenia.callerid.model.secondnumber.MyNumbersResponse
import com.gartenia.callerid.model.secondnumber.Number
import java.util.Locale
import unnamed.UserResponse

class SecondNumberActions(
    private val userViewModel: UserViewModel,
    private val tempNotDistribute: MutableState<Boolean>,
    private val tempAutoRecording: MutableState<Boolean>,
    private val onSaved: () -> Unit,
    private val userResponse: MutableState<UserResponse?>,
    private val viewModel: SecondNumberViewModel,
    private val currentLocale: Locale
) : () -> Unit {
    override fun invoke() {
        // Switches are stored as ints; a checked switch stores 1 and an unchecked one stores 0.
        val notDistributeMode = if (tempNotDistribute.value) 1 else 0
        val editor = userViewModel.userRepository.preferences.edit()
        editor.putInt("2nd_number_not_distribute_mode", notDistributeMode)
        // apply() updates the in-memory preferences at once and writes to disk in the background.
        editor.apply()
        val autoRecording = if (tempAutoRecording.value) 1 else 0
        val userRepository = userViewModel.userRepository
        val editor2 = userRepository.preferences.edit()
        editor2.putInt("2nd_number_auto_recording", autoRecording)
        editor2.apply()
        val user = userResponse.value
        // With no user loaded the request is still sent, with user id 0 and empty key and device
        // strings.
        val userId = user?.user_id ?: 0
        val apiKey = user?.api_key ?: ""
        val deviceId = user?.device_id ?: ""
        // Locale.toString() gives language and region, such as "en_US", while SubmitNumberAction
        // sends only the language.
        val languagePref = currentLocale.toString()
        val androidId = user?.device_id ?: ""
        // If no number matches the default second number id, 0 is sent as the number id.
        val numberId = findGeneralNumber(viewModel, userRepository.getDefaultSecondNumberId())?.id ?: 0
        // A null auto-recording setting counts as off, so 0 is sent.
        val autoRecordInt = if (userViewModel.getSecondNumberAutoRecording() == true) 1 else 0
        val notDistributeInt =
            if (userRepository.getSecondNumberNotDistributeMode() == true) 1 else 0
        val securityCode =
            userRepository.preferences.getString("2nd_number_security_code", "") ?: ""
        viewModel.updateSettings(
            userId,
            apiKey,
            deviceId,
            languagePref,
            androidId,
            numberId,
            autoRecordInt,
            notDistributeInt,
            securityCode
        )
        // onSaved runs as soon as updateSettings returns.
        onSaved()
    }
}

class StartCallAction(
    private val navController: NavHostController,
    private val voiceViewModel: VoiceViewModel,
    private val access: String?,
    private val selectedNumber: MutableState<Number?>,
    private val userViewModel: UserViewModel,
    private val lang: String?,
    private val userResponse: MutableState<UserResponse?>
) : () -> Unit {
    override fun invoke() {
        // The current screen is popped before the dial request is made.
        navController.popBackStack()
        val number = selectedNumber.value?.number ?: ""
        val autoRecording = userViewModel.getSecondNumberAutoRecording() == true
        // A null lang falls back to "US".
        val country = lang ?: "US"
        val userId = userResponse.value?.user_id ?: 0
        // A null access becomes an empty string, and the user id is sent as text, "0" when no user
        // is loaded.
        voiceViewModel.dialNumber(access ?: "", number, autoRecording, country, userId.toString())
    }
}

class SubmitNumberAction(
    private val viewModel: SecondNumberViewModel,
    private val currentLocale: Locale?,
    private val phoneNumber: MutableState<TextFieldValue>,
    private val enabled: MutableState<Boolean>,
    private val userResponse: MutableState<UserResponse?>,
    private val selectedCountry: MutableState<Country?>,
    private val selectedNumber: MutableState<Number?>
) : () -> Unit {
    override fun invoke() {
        val userId = userResponse.value?.user_id ?: 0
        val apiKey = userResponse.value?.api_key ?: ""
        val deviceId = userResponse.value?.device_id ?: ""
        // Only the language part of the locale is sent, for example "en" for en_US, with "ar" when
        // the locale is null.
        val language = currentLocale?.language ?: "ar"
        val androidId = userResponse.value?.device_id ?: ""
        val isoCode = selectedCountry.value?.isoCode ?: ""
        // With isoCode "44" and text "123" this gives "+44 123". With no country selected it gives
        // "+ 123".
        val number = "+$isoCode ${phoneNumber.value.text}"
        // The id stays null when no number is selected and is passed on as null.
        val numberId = selectedNumber.value?.id
        val enabledInt = if (enabled.value) 1 else 0
        // All values are read before launch, so the coroutine works on this snapshot. It runs in
        // viewModelScope and stops when the view model is cleared.
        viewModel.viewModelScope.launch { BlockNumberContinuation(
            viewModel,
            userId,
            apiKey,
            deviceId,
            language,
            androidId,
            number,
            numberId,
            enabledInt
        )() }
    }
}

class OpenConversationAction(
    private val viewModel: SecondNumberViewModel,
    private val userViewModel: UserViewModel,
    private val selectedNumber: MutableState<Number?>,
    private val contact: ContactInfo,
    private val navController: NavHostController,
    private val context: Context,
    private val myNumbers: MutableState<MyNumbersResponse?>
) : () -> Unit {
    override fun invoke() {
        val number = findGeneralNumber(viewModel, userViewModel.userRepository.getDefaultSecondNumberId())
        // selectedNumber is updated even when no navigation follows.
        selectedNumber.value = number
        if (number != null && number.supportsMessaging()) {
            val name = "${contact.f_name} ${contact.l_name}"
            // A contact without a real name is passed on as "null"
            val displayName =
                if (name.replace(" ", "").isEmpty() || name.replace(" ", "").isBlank()) "null" else name
            // For f_name "Ann", l_name "Lee" and number "100", the route ends in "/null/Ann
            // Lee/+100".
            navController.navigate("SecondNumConversationScreen/null/$displayName/+${contact.number}")
        } else {
            Toast.makeText(context, context.getString(2131821153), Toast.LENGTH_LONG).show()
            // While the number list is not loaded the size defaults to 5, so no screen is opened.
            val size = myNumbers.value?.numbers?.size ?: 5
            // Offer a new number only while fewer than five are held
            if (size < 5) {
                navController.navigate("GetNewNumberScreen")
            }
        }
    }
}

class SendUserInfoAction(
    private val isDone: MutableState<Boolean>,
    private val userResponse: MutableState<UserResponse?>,
    private val detectedValue: String?,
    private val currentLocale: Locale?,
    private val userViewModel: UserViewModel,
    private val isOksDialogVisible: MutableState<Boolean>,
    private val checkedFlag: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        val user = userResponse.value
        // The upload happens only for a loaded user, but the dialog, flag and done state below are
        // updated either way.
        if (user != null) {
            val userId = user.user_id ?: 0
            val apiKey = user.api_key ?: ""
            val deviceId = user.device_id ?: ""
            // A null detected value is replaced by "Not detected".
            val detected = detectedValue ?: "Not detected"
            val languagePref = currentLocale.toString()
            userViewModel.uploadProfileImage(null, userId, apiKey, detected, deviceId, true, languagePref)
        }
        isOksDialogVisible.value = false
        setCheckedFlag(checkedFlag as a0.X_2<Any?>, false)
        isDone.value = true
    }
}
