/*
 * Performs one of three signup actions as a plain callable, chosen by the constructor that built
 * it. Mode 0 formats and validates the typed phone number and completes the step, mode 1 resets
 * every form state, and the remaining branch submits a contact through SecondNumberViewModel and
 * then sets the callback state to false. Fields are typed loosely and hold different kinds of
 * value per mode, so each branch casts them to what its own constructor stored; a cast to the
 * wrong type throws ClassCastException.
 */
package app.signup

import android.content.Context
import android.content.pm.ApplicationInfo
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import app.callerid.ui.ScreenUtils
import app.callerid.ui.setIntState
import app.callerid.ui.setIntStateAlt
import app.callerid.ui.setIntStateSecond
import app.callerid.ui.setIntStateThird
import app.crypto.RequestEncryptor
import app.input.Cancellable
import app.input.CancellableHandle
import app.keypad.formatNumberForRegion
import app.phone.PhoneNumberHelper.isValidNumber
import app.secondnumber.SecondNumberViewModel
import com.gartenia.callerid.model.login.Country
import com.gartenia.callerid.model.secondnumber.ContactInfo
import unnamed.UserResponse
import java.util.Locale

class SignupStep : () -> Unit {

    /**
     * The constructors set this to 0, 1 or 2; invoke treats any value other than 0 or 1 as the
     * contact submission.
     */
    val mode: Int
    val inputText: MutableState<Any?>
    /**
     * context, tag and callback change type by mode: in mode 0 they are a Context, a String and a
     * Cancellable; in mode 1 they are three MutableIntStates; in mode 2 they are a nullable
     * Locale, a SecondNumberViewModel and a MutableState read as Boolean.
     */
    val context: Any?
    val tag: Any
    val callback: Any?
    val completedState: MutableState<Any?>
    val countryState: MutableState<Any?>
    val phoneState: MutableState<Any?>
    val errorState: MutableState<Any?>
    val flagState: MutableState<Any?>

    /**
     * The unchecked cast lets the MutableIntState completedState sit in the shared
     * MutableState<Any?> field; the reset branch casts it back to MutableIntState.
     */
    @Suppress("UNCHECKED_CAST")
    constructor(
        inputText: MutableState<Any?>,
        countryState: MutableState<Any?>,
        phoneState: MutableState<Any?>,
        errorState: MutableState<Any?>,
        flagState: MutableState<Any?>,
        contextState: MutableIntState,
        tagState: MutableIntState,
        callbackState: MutableIntState,
        completedState: MutableIntState
    ) {
        mode = 1
        this.inputText = inputText
        this.context = contextState
        this.tag = tagState
        this.callback = callbackState
        this.countryState = countryState
        this.phoneState = phoneState
        this.errorState = errorState
        this.flagState = flagState
        this.completedState = completedState as MutableState<Any?>
    }

    constructor(
        context: Context,
        tag: String,
        callback: Cancellable?,
        inputText: MutableState<Any?>,
        countryState: MutableState<Any?>,
        phoneState: MutableState<Any?>,
        errorState: MutableState<Any?>,
        flagState: MutableState<Any?>,
        completedState: MutableState<Any?>
    ) {
        mode = 0
        this.context = context
        this.tag = tag
        this.callback = callback
        this.inputText = inputText
        this.countryState = countryState
        this.phoneState = phoneState
        this.errorState = errorState
        this.flagState = flagState
        this.completedState = completedState
    }

    constructor(
        locale: Locale?,
        inputText: MutableState<Any?>,
        countryState: MutableState<Any?>,
        phoneState: MutableState<Any?>,
        tag: SecondNumberViewModel,
        errorState: MutableState<Any?>,
        flagState: MutableState<Any?>,
        completedState: MutableState<Any?>,
        callback: MutableState<Any?>
    ) {
        // In this mode the fields are read as follows: errorState as the UserResponse, flagState
        // as the Country, countryState as the phone TextFieldValue, phoneState as a country String
        // and completedState as the ContactInfo.
        mode = 2
        this.context = locale
        this.inputText = inputText
        this.countryState = countryState
        this.phoneState = phoneState
        this.tag = tag
        this.errorState = errorState
        this.flagState = flagState
        this.completedState = completedState
        this.callback = callback
    }

    /**
     * Rejects text shorter than 7 characters, or text that ScreenUtils.hasNonDigits flags, before
     * calling isValidNumber. That call checks against the selected country's ISO code, or "US"
     * when none is selected. It is only reached after mode 0 has stripped spaces.
     */
    private fun isPhoneValid(): Boolean {
        val number = (phoneState.value as TextFieldValue).text
        if (number.length < 7 || ScreenUtils.hasNonDigits(number)) return false
        val countryCode = (countryState.value as Country?)?.isoCode ?: "US"
        return isValidNumber(number, countryCode)
    }

    override fun invoke() {
        when (mode) {
            0 -> {
                // country / phone validation block
                val dialingCode = (countryState.value as Country?)?.dialingCode
                // For dialing code "225", region formatting is skipped and only spaces are removed.
                val isCode225 = dialingCode == "225"

                // current follows the newest phoneState value, so the space stripping below works
                // on the formatted text when formatting ran and on the raw text otherwise.
                var current: TextFieldValue = phoneState.value as TextFieldValue
                if (!isCode225) {
                    val rawNumber = (phoneState.value as TextFieldValue).text
                    // With no country selected, formatting uses region "KW".
                    val regionCode = (countryState.value as Country?)?.isoCode ?: "KW"
                    val formatted = formatNumberForRegion(rawNumber, regionCode)
                    phoneState.value = current.copy(text = formatted)
                    current = phoneState.value as TextFieldValue
                }

                // For example, "55 12 34 56" is stored as "55123456" on both paths.
                val stripped = current.text.replace(" ", "")
                phoneState.value = current.copy(text = stripped)

                // Number validation is skipped in debuggable builds
                val isDebuggable = ((context as Context).applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
                // An invalid number sets errorState to true, puts the tag string into flagState
                // and returns before completion, so the callback is not cancelled.
                if (!isDebuggable && !isPhoneValid()) {
                    errorState.value = true
                    flagState.value = tag as String
                    return
                }

                // The first successful run marks completion and cancels the callback if one was
                // given; once completed, later runs set inputText to true instead.
                if (!(completedState.value as Boolean)) {
                    completedState.value = true
                    (callback as CancellableHandle?)?.cancel()
                } else {
                    inputText.value = true
                }
            }
            1 -> {
                // Reset block
                inputText.value = ""
                // Int states go back to 0 through their setters, text goes to an empty string,
                // selections to null and both flags to false.
                setIntStateAlt(context as MutableIntState, 0)
                setIntStateSecond(tag as MutableIntState, 0)
                setIntStateThird(callback as MutableIntState, 0)
                countryState.value = null
                phoneState.value = null
                errorState.value = false
                flagState.value = false
                setIntState(completedState as MutableIntState, 0)
            }
            else -> {
                // Contact submission
                val tokenData = errorState.value as UserResponse?
                val userId = tokenData?.user_id ?: 0
                val apiKey = tokenData?.api_key ?: ""
                val deviceId = tokenData?.device_id ?: ""
                // The language defaults to "ar" when no Locale was given.
                val lang = (context as Locale?)?.language ?: "ar"
                val deviceId2 = tokenData?.device_id ?: ""
                val num1 = inputText.value as String
                val country = flagState.value as Country?
                val phoneParts = RequestEncryptor.joinPhoneParts(
                    "+",
                    country?.dialingCode,
                    (countryState.value as TextFieldValue).text
                )
                val num2 = phoneState.value as String
                // contactId defaults to 0 when no ContactInfo is held.
                val contactId = (completedState.value as ContactInfo?)?.id ?: 0

                (tag as SecondNumberViewModel).createContact(
                    token = userId,
                    secretKey = apiKey,
                    device_id = deviceId,
                    lang = lang,
                    deviceToken = deviceId2,
                    id = contactId,
                    name = num1,
                    phone = phoneParts,
                    country = num2,
                    country0 = null,
                    fromPage = 1
                )
                (callback as MutableState<Boolean>).value = false
            }
        }
    }
}
