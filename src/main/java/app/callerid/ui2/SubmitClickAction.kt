/*
 * Handles a submit tap on a dial screen by validating the entered number and then sending it to
 * the view models. Eligibility is checked first, then the number's shape and its validity for the
 * selected country, each failure setting errorMessage and stopping. With the second-number switch
 * on, a general selected number gets an availability check with a ContactActions callback and any
 * other is passed to solvidor.dialNumber. With it off, a general number gets an availability check
 * with a UiActionLambda callback, and otherwise the user is marked verified and numbers are loaded
 * once.
 */
package app.callerid.ui2

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import app.callerid.contact.ContactActions
import app.ui.common.canUseSecondNumber as canAddSecondNumber
import app.callerid.ui.ScreenUtils.hasNonDigits
import app.keypad.getCountryCodeAndNationalNumber
import app.phone.PhoneNumberHelper.isValidNumber
import app.navigation.NavigationBuilder
import app.profile.UiActionLambda
import app.call.VoiceViewModel
import app.secondnumber.SecondNumberViewModel
import com.gartenia.callerid.R
import com.gartenia.callerid.model.login.Country
import com.gartenia.callerid.model.secondnumber.MyNumbersResponse
import com.gartenia.callerid.model.secondnumber.Number
import unnamed.UserResponse

internal class SubmitClickAction(
    private val user: UserResponse?,
    private val errorMessage: MutableState<String?>,
    private val context: Context,
    private val phoneNumber: MutableState<TextFieldValue>,
    private val selectedCountry: Country?,
    private val selectedNumber: MutableState<Number?>,
    private val secondNumberViewModel: SecondNumberViewModel,
    private val solvidor: VoiceViewModel,
    private val isPrimary: Boolean,
    private val isGeneral: MutableState<Boolean>,
    private val myNumbersResponse: MutableState<MyNumbersResponse?>,
    private val isLoading: MutableState<Boolean>,
    private val isSecondNumberEnabled: MutableState<Boolean>,
    private val isVerified: MutableState<Boolean>) : () -> Unit {

    override operator fun invoke() {
        val userResponse = user
        val myNumbersResponseValue = myNumbersResponse.value
        // Starts true; only the non-general dial path reassigns it before it is used.
        var shouldIgnore = true
        // Submission is blocked only when both conditions hold: a user who can use a second
        // number, or who is subscribed, goes on, while a null user counts as unsubscribed.
        if (!canAddSecondNumber(myNumbersResponseValue, user) &&
            (userResponse == null || userResponse.isSubscribed != true)) {
            errorMessage.value = context.getString(R.string.hash_first_subscribe_msg)
            return
        }
        val number = phoneNumber.value.text
        // Rules run in order so the first failure decides the message: empty input, then too short
        // or containing non-digits (for example "555123" has six characters and fails), then
        // country validation.
        if (number.length == 0) {
            errorMessage.value = context.getString(R.string.empty_number_v)
        } else if (number.length < 7 || hasNonDigits(number)) {
            errorMessage.value = context.getString(R.string.invalid_phone_number)
        } else {
            val iso = selectedCountry?.isoCode
            // The US fallback serves only the validity check; the second-number branch below still
            // needs a real ISO code and returns without it.
            val countryCodeIso = iso ?: "US"
            if (!isValidNumber(number, countryCodeIso)) {
                errorMessage.value = context.getString(R.string.invalid_phone_number)
                return
            }
            // A submit during loading is dropped after validation passes, without any error
            // message.
            if(isLoading.value)
                return
            if (isSecondNumberEnabled.value) {
                // Verification is reset before the early returns below, so even an abandoned
                // submit leaves isVerified false.
                isVerified.value = false
                val number2 = selectedNumber.value?.number
                // No selected second number or no selected country means nothing is sent and no
                // error is shown.
                if (number2 == null || iso == null)
                    return
                val nationalFormat = getCountryCodeAndNationalNumber(number, iso)
                val number3 = selectedNumber.value
                // Only is_general equal to 1 counts as general; a null selection or any other
                // value gives false.
                val isGeneralValue: Boolean = if (number3 == null || number3.is_general != 1) false else true
                // Missing user fields fall back to 0 or empty strings instead of stopping the
                // request, and both device id arguments come from the same device_id field.
                val userId = user?.user_id ?: 0
                val apiKey = user?.api_key ?: ""
                val deviceId = user?.device_id ?: ""
                val userDeviceId = user?.device_id ?: ""
                if (isGeneralValue) {
                    secondNumberViewModel.checkNumberAvailability(
                        userId,
                        apiKey,
                        deviceId,
                        userDeviceId,
                        ContactActions(
                            solvidor,
                            nationalFormat,
                            selectedNumber,
                            isPrimary,
                            isGeneral,
                            selectedCountry,
                            user))
                } else {
                    // The number passed as the caller line is the selected second number, or empty
                    // if the selection has been cleared since the check above.
                    val dialNumber = selectedNumber.value?.number ?: ""
                    // A primary number always sets the flag; otherwise it follows the current
                    // isGeneral state.
                    if(isPrimary)
                        shouldIgnore = true
                    else
                        shouldIgnore = isGeneral.value
                    solvidor.dialNumber(
                        nationalFormat,
                        dialNumber,
                        shouldIgnore,
                        selectedCountry?.isoCode ?: "",
                        userId.toString())
                }
                return
            }
            // Same general-number rule as in the switch-on branch, applied when the second-number
            // switch is off.
            val isGeneralValue: Boolean = if (selectedNumber.value == null || selectedNumber.value?.is_general != 1) {
                false
            } else {
                true
            }
            val userId1 = user?.user_id ?: 0
            val apiKey1 = user?.api_key ?: ""
            val deviceId1 = user?.device_id ?: ""
            val userDeviceId1 = user?.device_id ?: ""

            if (isGeneralValue) {
                secondNumberViewModel.checkNumberAvailability(
                    userId1, apiKey1, deviceId1, userDeviceId1,
                    UiActionLambda(secondNumberViewModel, user, isVerified, 12)
                )
            } else {
                // Non-general numbers mark the user verified at once, before the number list
                // loads, with a fixed "en" argument.
                isVerified.value = true
                val solvidorUsername = user?.solvidor_username ?: ""
                secondNumberViewModel.loadNumbersOnce(
                    userId1, apiKey1, deviceId1, "en", userDeviceId1,
                    solvidorUsername, NavigationBuilder(8) as (String) -> Any?
                )
            }
        }
    }
}
