/*
 * Packs several unrelated click handlers into one no-argument function. Each secondary constructor
 * places its arguments into the six shared slots (userState, locale, pinState, first, third,
 * second) in its own order and adds a fixed branch code. invoke then casts those slots back to the
 * types that branch expects, so one slot can mean different things: locale holds a call handler in
 * branch 1 and a user in branch 6. Most handlers read user credentials from a state, pass them to
 * a view model, navigation or dialer call, and then reset UI state. A slot holding the wrong type
 * fails only when invoke runs.
 */
package app.ui.screens

import android.content.Context
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import app.call.VoiceViewModel as CallHandler
import com.gartenia.callerid.model.search.Contact
import com.gartenia.callerid.model.search.SearchByNumberResponse
import com.gartenia.callerid.model.secondnumber.MyNumbersResponse
import app.ui.common.canUseSecondNumber as hasSecondNumber
import java.util.Locale
import kotlinx.coroutines.launch
import app.ui.numbers.UserViewModel as MainViewModel
import app.search.SearchViewModel as ReportViewModel
import app.secondnumber.deletePin
import app.secondnumber.SecondNumberViewModel
import unnamed.UserResponse

// Click actions of the second-number screens; [branch] selects which one runs.
@Suppress("UNCHECKED_CAST")
class SecondNumberActions3(
    userState: MutableState<*>,
    private val locale: Any?,
    pinState: MutableState<*>,
    private val first: Any?,
    private val third: Any?,
    private val second: Any?,
    private val branch: Int,
) : Function0<Unit> {
    /**
     * The star-projected states are cast once so every branch can assign to them; the cast is
     * unchecked, so a wrong value type is only caught when a branch reads it.
     */
    private val userState = userState as MutableState<Any?>
    private val pinState = pinState as MutableState<Any?>

    /**
     * Branch 4: userState holds the user, pinState the current PIN, first the main view model,
     * third the second-number view model and second the nav controller.
     */
    constructor(
        navController: NavController,
        mainViewModel: MainViewModel,
        viewModel: SecondNumberViewModel,
        userState: MutableState<*>,
        pinState: MutableState<*>,
        locale: Locale,
    ) : this(userState, locale, pinState, mainViewModel, viewModel, navController, 4)

    /**
     * Branch 3: the userState slot gets targetState (the contact to report), pinState gets the
     * user state, first the report view model, third the text state and second the dialog state.
     */
    constructor(
        reportViewModel: ReportViewModel,
        targetState: MutableState<*>,
        userState: MutableState<*>,
        textState: MutableState<*>,
        dialogState: MutableState<*>,
        locale: Locale,
    ) : this(targetState, locale, userState, reportViewModel, textState, dialogState, 3)

    /**
     * Branch 6: locale holds the user, userState the message state, pinState the quick-call flag,
     * first the context, third the nav controller and second the my-numbers state.
     */
    constructor(
        user: UserResponse?,
        messageState: MutableState<*>,
        context: Context,
        navController: NavController,
        quickCallState: MutableState<*>,
        myNumbersState: MutableState<*>,
    ) : this(messageState, user, quickCallState, context, navController, myNumbersState, 6)

    /**
     * Branch 1: userState holds the selected-number state, locale the call handler, pinState the
     * user state, first the target, third the main view model and second the contact.
     */
    constructor(
        callHandler: CallHandler,
        target: String,
        mainViewModel: MainViewModel,
        contact: Contact,
        selectedNumberState: MutableState<*>,
        userState: MutableState<*>,
    ) : this(selectedNumberState, callHandler, userState, target, mainViewModel, contact, 1)

    /**
     * Branch 7 uses the same layout as branch 1, except that second holds a country code string
     * instead of a contact.
     */
    constructor(
        callHandler: CallHandler,
        target: String,
        numberState: MutableState<*>,
        mainViewModel: MainViewModel,
        countryCode: String?,
        userState: MutableState<*>,
    ) : this(numberState, callHandler, userState, target, mainViewModel, countryCode, 7)

    /**
     * Branch 8: pinState holds the user state, first the detected value, third the main view
     * model, second the dialog state and userState the result state.
     */
    constructor(
        resultState: MutableState<*>,
        userState: MutableState<*>,
        detectedValue: String?,
        locale: Locale,
        mainViewModel: MainViewModel,
        dialogState: MutableState<*>,
    ) : this(resultState, locale, userState, detectedValue, mainViewModel, dialogState, 8)

    /**
     * Branch 2: userState is the value state, locale the value, pinState the expanded state, first
     * the selection callback, third the selected value and second onDone.
     */
    constructor(
        valueState: MutableState<*>,
        value: String,
        onValueSelected: (String) -> Unit,
        selectedValue: String,
        onDone: () -> Unit,
        expandedState: MutableState<*>,
    ) : this(valueState, value, expandedState, onValueSelected, selectedValue, onDone, 2)

    /**
     * Branch 9 reaches the else arm: userState is the search state, locale the contact, pinState
     * the callback flag, first the context, third the number and second onSaved.
     */
    constructor(
        contact: Contact?,
        onSaved: () -> Unit,
        searchState: MutableState<*>,
        context: Context,
        number: String?,
        callbackState: MutableState<*>,
    ) : this(searchState, contact, callbackState, context, number, onSaved, 9)

    override fun invoke() {
        when (branch) {
            // Missing user fields fall back to 0 or an empty string, and a missing locale to "ar";
            // the device id is passed in two separate argument positions.
            0 -> (third as SecondNumberViewModel).updateNumber(
                ((userState.value as UserResponse?)?.user_id ?: 0),
                ((userState.value as UserResponse?)?.api_key ?: ""),
                ((userState.value as UserResponse?)?.device_id ?: ""),
                (((locale as Locale?)?.language) ?: "ar"),
                ((userState.value as UserResponse?)?.device_id ?: ""),
                (((first as com.gartenia.callerid.model.secondnumber.Number?)?.id) ?: 0),
                (pinState.value as String?),
                (second as () -> Unit),
            )

            // Nothing is dialed or reset unless a number is selected.
            1 -> if ((userState.value as com.gartenia.callerid.model.secondnumber.Number?) != null) {
                val number = (userState.value as com.gartenia.callerid.model.secondnumber.Number?)?.number ?: ""
                // A null auto-recording setting counts as off because of the == true comparison.
                val isRecordEnabled = (third as MainViewModel).getSecondNumberAutoRecording() == true
                // A contact without a country is dialed as "US".
                val countryCode = (second as Contact).country ?: "US"
                val userId = (pinState.value as UserResponse?)?.user_id ?: 0
                (locale as CallHandler).dialNumber(
                    (first as String),
                    number,
                    isRecordEnabled,
                    countryCode,
                    userId.toString()
                )
                // Clearing the selection makes the guard above fail until a new number is chosen.
                userState.value = null
            }

            2 -> {
                // The dropdown is closed before the callbacks run, so they already see it
                // collapsed.
                userState.value = (locale as String)
                pinState.value = false
                (first as (String) -> Unit).invoke((third as String))
                (second as () -> Unit).invoke()
            }

            3 -> {
                val textState = third as MutableState<Any?>
                // The report is sent only when both the user and the selected contact are present;
                // the dialog is closed and the text cleared in every case.
                if ((pinState.value as UserResponse?) != null && userState.value != null) {
                    AppUtils.reportSelectedContact(
                        userState as MutableState<Contact?>,
                        pinState.value as UserResponse,
                        textState.value as String,
                        (locale as Locale?)?.language,
                        first as ReportViewModel
                    )
                }
                (second as MutableState<Any?>).value = false
                textState.value = ""
            }

            4 -> {
                val mainViewModel = first as MainViewModel
                // Clears any earlier error before the new request starts.
                mainViewModel.errorMessage.value = ""
                val user = userState.value as UserResponse?
                val userId = user?.user_id ?: 0
                val apiKey = user?.api_key ?: ""
                val deviceId = user?.device_id ?: ""
                // Locale.toString gives the full tag, for example "en_US", whereas branch 0 sends
                // only the language code.
                val language = locale.toString()
                val requestDeviceId = user?.device_id ?: ""
                val selectedNumberId = mainViewModel.userRepository.getDefaultSecondNumberId()
                val viewModel = third as SecondNumberViewModel
                // If no number matches the default id, the request goes out with numberId 0.
                val numberId = viewModel.getNumberById(selectedNumberId)?.id ?: 0
                // pinState must hold a non-null String here, or the cast throws before any request
                // is made.
                val currentPin = pinState.value as String

                // The request runs in the view model's scope, so popping the screen right after
                // launching does not cancel it.
                viewModel.viewModelScope.launch {
                    viewModel.deletePin(
                        userId,
                        numberId,
                        apiKey,
                        deviceId,
                        language,
                        requestDeviceId,
                        currentPin
                    ) {
                        // The deleted code is no longer asked for as the current one.
                        mainViewModel.saveSecurityCode(null)
                    }
                }
                (second as NavController).popBackStack()
            }

            5 -> {
                // Flips the boolean and resets the text and all four counters to their starting
                // values.
                userState.value = !(userState.value as Boolean)
                (locale as MutableIntState).intValue = 0
                pinState.value = ""
                (first as MutableIntState).intValue = 0
                (third as MutableIntState).intValue = 0
                (second as MutableIntState).intValue = 0
            }

            6 -> {
                val myNumbers = (second as MutableState<Any?>).value as MyNumbersResponse?
                val user = locale as UserResponse?
                if (!hasSecondNumber(myNumbers, user) && user?.isSubscribed != true) {
                    userState.value = (first as Context).getString(2131820678)
                } else {
                    (third as NavController).navigate(
                        "SecondNumQuickCall/0/" + (if (pinState.value as Boolean) 1 else 0)
                    )
                }
            }

            7 -> {
                // Unlike branch 1, this dials even with no selected number, using an empty string,
                // and keeps the selection afterwards.
                val number = (userState.value as com.gartenia.callerid.model.secondnumber.Number?)?.number ?: ""
                val isRecordEnabled = (third as MainViewModel).getSecondNumberAutoRecording() == true
                val countryCode = (second as String?) ?: "US"
                val userId = (pinState.value as UserResponse?)?.user_id ?: 0
                (locale as CallHandler).dialNumber(
                    (first as String),
                    number,
                    isRecordEnabled,
                    countryCode,
                    userId.toString()
                )
            }

            // With no user, run is skipped and returns null, but also still runs on that null, so
            // the dialog closes and the result is set to true either way.
            8 -> (pinState.value as UserResponse?)?.run {
                ((third as MainViewModel)).run {
                    uploadProfileImage(
                        null,
                        user_id ?: 0,
                        api_key ?: "",
                        (first as String?) ?: "Not detected",
                        device_id ?: "",
                        true,
                        locale.toString()
                    )
                }
            }.also {
                (second as MutableState<Any?>).value = false
                userState.value = true
            }

            else -> {
                (((locale as Contact?)?.primary_name) ?: (userState.value as SearchByNumberResponse).primary_name)?.let { displayName ->
                    ComposeHelpers.addToContacts(
                        (first as Context),
                        displayName,
                        (third as String?)
                    )
                }

                // onSaved runs only when the flag is true; the contact is added before that,
                // whatever the flag.
                if ((pinState.value as Boolean)) {
                    (second as () -> Unit).invoke()
                }
            }
        }
    }
}
