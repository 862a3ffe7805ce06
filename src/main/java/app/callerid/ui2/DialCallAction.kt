/*
 * Handles a dial tap for one call log. First it checks access: without second-number eligibility
 * and without a subscription it shows a toast, may navigate, and stops. With autoDial it builds
 * the full number and either dials directly or, for a general number, first checks availability
 * and hands dialing to a callback. Without autoDial it either checks availability for a general
 * number or stores the log and loads numbers once. All user and selection data is read from shared
 * MutableState holders at invoke time.
 */
package app.callerid.ui2

import app.ui.screens.UserDataSyncAction
import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import app.secondnumber.SecondNumberViewModel as UserApi
import com.gartenia.callerid.R
import com.gartenia.callerid.model.login.Country
import com.gartenia.callerid.model.secondnumber.CallLog
import com.gartenia.callerid.model.secondnumber.MyNumbersResponse
import com.gartenia.callerid.model.secondnumber.Number
import app.ui.common.canUseSecondNumber
import app.call.VoiceViewModel as CallDialer
import app.navigation.NavigationBuilder
import app.keypad.getCountryCodeAndNationalNumber
import app.phone.PhoneNumberHelper.getRegionCode
import app.ui.numbers.UserViewModel as AppPreferences
import unnamed.UserResponse

class DialCallAction(
    val context: Context,
    val navigator: NavController,
    val callLog: CallLog?,
    val regionCode: String?,
    val country: Country?,
    val selectedNumber: MutableState<Number?>,
    val userApi: UserApi,
    val callDialer: CallDialer,
    val settings: AppPreferences,
    val numbersResponse: MutableState<MyNumbersResponse?>,
    val userState: MutableState<UserResponse?>,
    val autoDial: MutableState<Boolean>,
    val selectedCallLog:MutableState<CallLog?>,
) : () -> Unit {
    override fun invoke() {
        // Without number access or a subscription the user is asked to subscribe first
        if (!canUseSecondNumber(numbersResponse.value, userState.value) && !(userState.value?.isSubscribed ?: false)) {
            // A null numbers list counts as 5, so the navigation below is skipped. With 3 numbers,
            // for example, the user sees the toast and is sent to GetNewNumberScreen.
            val availableNumbersCount = numbersResponse.value?.numbers
                ?.let { it.size }
                ?: 5
            Toast.makeText(context, context.getString(R.string.please_subscribe_to_continue), Toast.LENGTH_LONG).show()
            if (availableNumbersCount < 5)
                navigator.navigate("GetNewNumberScreen")

            // The early return means no dialing or loading happens for a user without access.
            return Unit
        }
        if (autoDial.value) {
            // The selected call log is cleared only on the auto-dial path.
            selectedCallLog.value=null

            val number = callLog?.contact_number
            // A null or empty contact number makes the auto-dial path do nothing further.
            if (number != null && number.length > 0) {
                val finalNumber = "+" + number
                // The stored number is prefixed with "+". The fallback region is regionCode, then
                // the country's isoCode, then "US".
                val countryCode =
                    getRegionCode(finalNumber, regionCode ?: country?.isoCode ?: "US")
                val finalCellNumber =
                    getCountryCodeAndNationalNumber("+" + number, countryCode ?: "US")
                // This is true only when a number is selected and its is_general equals 1.
                val isGeneral = selectedNumber.value?.is_general == 1
                if (isGeneral) {
                    // Dialing is not done here. MessageClickAction receives the converted number
                    // and region as onAvailable.
                    userApi.checkNumberAvailability(
                        userId = userState.value?.user_id ?: 0,
                        token = userState.value?.api_key ?: "",
                        deviceId = userState.value?.device_id ?: "",
                        os = userState.value?.device_id ?: "",
                        onAvailable = MessageClickAction(
                            callViewModel = callDialer,
                            target = finalCellNumber,
                            numberState = selectedNumber,
                            session = settings,
                            countryCode = countryCode,
                            userState = userState
                        )
                    )
                } else callDialer.dialNumber(
                    finalCellNumber,
                    selectedNumber.value?.number ?: "",
                    settings.getSecondNumberAutoRecording() ?: false,
                    countryCode ?: "US",
                    (userState.value?.user_id ?: 0).toString()
                )
            }
        } else {
            if (selectedNumber.value?.is_general == 1) {


                // In the non-auto-dial path, a general number hands the log and the
                // selectedCallLog holder to UserDataSyncAction instead of setting the holder here.
                userApi.checkNumberAvailability(
                    userId = userState.value?.user_id ?: 0,
                    token = userState.value?.api_key ?: "",
                    deviceId = userState.value?.device_id ?: "",
                    os = userState.value?.device_id ?: "",
                    onAvailable = UserDataSyncAction(
                        callLog,
                        userApi,
                        selectedCallLog, userState,
                        3
                    )
                )
            } else {
                // The log is stored in the shared holder before the number list is requested.
                selectedCallLog.value = callLog
                // The version argument is fixed to "en", and NavigationBuilder(8) is passed as the
                // token callback.
                userApi.loadNumbersOnce(
                    userId = userState.value?.user_id ?: 0,
                    token = userState.value?.api_key ?: "",
                    deviceId = userState.value?.device_id ?: "",
                    version = "en",
                    os = userState.value?.device_id ?: "",
                    solvidorUsername = userState.value?.solvidor_username ?: "",
                    onTokenReady = NavigationBuilder(8) as (String) -> Any?
                )

            }


        }


        return Unit
    }
}
