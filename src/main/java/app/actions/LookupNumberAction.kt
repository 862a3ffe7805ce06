/*
 * Dial action built through one of two public constructors, each of which fixes the mode and
 * leaves the fields used only by the other mode as null. The private constructor holds them all,
 * and invoke relies on the matching constructor having set the fields it dereferences with !!.
 * Values inside the state holders are read when invoke runs, not when the action is built.
 */
package app.actions

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import androidx.navigation.NavHostController
import app.keypad.getCountryCodeAndNationalNumber
import com.gartenia.callerid.model.login.Country
import com.gartenia.callerid.model.secondnumber.Number
import app.ui.numbers.UserViewModel
import app.call.VoiceViewModel
import unnamed.UserResponse

// mode 0: leaves the screen and dials the prepared number; mode 1: dials the typed number for the selected country
class LookupNumberAction private constructor(
    private val mode: Int,
    private val context: NavHostController?,
    private val service: VoiceViewModel,
    private val key: String?,
    private val numberState: MutableState<Number?>,
    private val settings: UserViewModel?,
    private val forceUpdate: Boolean,
    private val region: String?,
    private val userState: MutableState<UserResponse?>?,
    private val country: Country?,
    private val inputState: MutableState<TextFieldValue>?,
    private val recordingState: MutableState<Boolean>?,
    private val user: UserResponse?,
    private val enabledState: MutableState<Boolean>?,
) : () -> Unit {
    /**
     * Builds the mode 0 action; key is passed to dialNumber as the number to dial.
     */
    constructor(
        context: NavHostController,
        service: VoiceViewModel,
        key: String,
        numberState: MutableState<Number?>,
        settings: UserViewModel,
        forceUpdate: Boolean,
        region: String?,
        userState: MutableState<UserResponse?>,
    ) : this(0, context, service, key, numberState, settings, forceUpdate, region, userState, null, null, null, null, null)

    /**
     * Builds the other mode's action; the number to dial is taken from inputState's text when the
     * action runs and formatted for the country's ISO code.
     */
    constructor(
        numberState: MutableState<Number?>,
        country: Country?,
        inputState: MutableState<TextFieldValue>,
        service: VoiceViewModel,
        forceUpdate: Boolean,
        recordingState: MutableState<Boolean>,
        user: UserResponse?,
        enabledState: MutableState<Boolean>,
    ) : this(1, null, service, null, numberState, null, forceUpdate, null, null, country, inputState, recordingState, user, enabledState)

    override fun invoke() {
        when (mode) {
            0 -> {
                context!!.popBackStack()
                // Recording is on when the auto-recording setting is true; a false or null setting
                // falls back to forceUpdate.
                service.dialNumber(
                    key!!,
                    numberState.value?.number ?: "",
                    if (settings!!.getSecondNumberAutoRecording() == true) true else forceUpdate,
                    region ?: "US",
                    userState!!.value?.user_id?.toString() ?: "0"
                )
            }
            else -> {
                // Dials only when enabled, a number is selected and the country has an ISO code;
                // if any check fails the click does nothing.
                if (enabledState!!.value) {
                    if (numberState.value?.number != null) {
                        if (country?.isoCode != null) {
                            val formatted = getCountryCodeAndNationalNumber(inputState!!.value.text, country.isoCode)
                            // Here a true forceUpdate turns recording on; otherwise
                            // recordingState's current value decides.
                            service.dialNumber(
                                formatted,
                                numberState.value?.number ?: "",
                                if (forceUpdate) true else recordingState!!.value,
                                country.isoCode,
                                user?.user_id?.toString() ?: "0"
                            )
                        }
                    }
                }
            }
        }
    }
}
