/*
 * Handles the submission of a typed phone number. It normalizes the number against a region,
 * validates it, and only when it is valid acts according to actionId. For actionId 0,
 * useSolvidorState chooses between dialing through the repository and loading numbers through the
 * api. In both paths an is_general value of 1 first goes through checkNumberAvailability, whose
 * callback (SendLookupAction or CallActionTask) continues the work. actionId 1 navigates to a
 * conversation route.
 */
package app.actions

import app.call.VoiceViewModel
import app.navigation.NavigationBuilder
import app.phone.PhoneNumberHelper
import app.secondnumber.SecondNumberViewModel
import app.ui.numbers.UserViewModel
import app.ui.screens.CallActionTask
import com.gartenia.callerid.model.login.Country
import com.gartenia.callerid.model.secondnumber.ContactInfo
import unnamed.UserResponse

/**
 * The a0.X_2 holders are read and written through value at invoke time. errorMessageState and
 * submitStatusState are plain values fixed at construction.
 */
class NumberSubmitAction(
    val numberState: a0.X_2<String>,
    val action: String?,
    val regionIsoCode: Country?,
    val errorMessageState: String?,
    val keyboardController: s0.g_2,
    val actionId: Int,
    val numberInfoState: a0.X_2<com.gartenia.callerid.model.secondnumber.Number?>,
    val api: SecondNumberViewModel,
    val viewModel: H3.u_2,
    val repository: VoiceViewModel,
    val session: UserViewModel,
    val submitStatusState: Boolean,
    val errorState: a0.X_2<String?>,
    val useSolvidorState: a0.X_2<Boolean>,
    val contactInfoState: a0.X_2<ContactInfo?>,
    val userState: a0.X_2<UserResponse?>
) : () -> Unit {
    override fun invoke() {
        val inputNumber = numberState.value
        // Region falls back to the country's ISO code, then to "US"
        val region = action ?: (regionIsoCode?.isoCode ?: "US")
        // The region is passed in explicitly, so action takes priority over the country's ISO
        // code.
        val parsed = PhoneNumberHelper.normalizeNumber(inputNumber, region)
        // A null region code falls back to "US" for the validity check on the next line.
        val valid = PhoneNumberHelper.getRegionCode(parsed, region)

        val isValid = PhoneNumberHelper.isValidNumber(parsed, valid ?: "US")
        // An invalid number sets errorState to the supplied message, clears the focus and stops, so
        // no call, lookup or navigation happens.
        if (!isValid) {
            errorState.value = errorMessageState
            keyboardController.clearFocus()
            return
        }

        // Only actionIds 0 and 1 do anything. Any other id returns after validation with no
        // effect.
        when (actionId) {
            0 -> {
                if (useSolvidorState.value) {
                    contactInfoState.value = null

                    // The region and dialed form are recomputed from the raw numberState value,
                    // not from the parsed number.
                    val parsedForCall = PhoneNumberHelper.getRegionCode(
                        numberState.value,
                        action ?: (regionIsoCode?.isoCode ?: "US")
                    )
                    val dialedNumber = PhoneNumberHelper.formatForDialing(
                        numberState.value,
                        parsedForCall ?: "US"
                    )
                    // When is_general is 1, availability is checked first. SendLookupAction carries
                    // the dialed number and region so it can continue afterwards.
                    if (numberInfoState.value?.is_general == 1) {
                        // When userState is null, every user field sent here defaults to 0 or an
                        // empty string, and all later api calls use the same defaults.
                        api.checkNumberAvailability(
                            userState.value?.user_id ?: 0,
                            userState.value?.api_key ?: "",
                            userState.value?.device_id ?: "",
                            userState.value?.device_id ?: "",
                            SendLookupAction(
                                viewModel,
                                repository,
                                dialedNumber,
                                numberInfoState,
                                session,
                                submitStatusState,
                                parsedForCall,
                                userState
                            )
                        )
                    } else {
                        // The back stack is popped before dialNumber is called.
                        viewModel.popBackStack()
                        val outgoingNumber = numberInfoState.value?.number ?: ""
                        // Recording is on when auto recording is exactly true. Otherwise
                        // submitStatusState decides.
                        val usePrivate = if (session.getSecondNumberAutoRecording() == true) true else submitStatusState
                        val regionCode = parsedForCall ?: "US"
                        // With no user, callerId is 0 and is sent as "0".
                        val callerId = userState.value?.user_id ?: 0
                        repository.dialNumber(
                            dialedNumber,
                            outgoingNumber,
                            usePrivate,
                            regionCode,
                            callerId.toString()
                        )
                    }
                } else {
                    if (numberInfoState.value?.is_general == 1) {
                        api.checkNumberAvailability(
                            userState.value?.user_id ?: 0,
                            userState.value?.api_key ?: "",
                            userState.value?.device_id ?: "",
                            userState.value?.device_id ?: "",
                            CallActionTask(numberState, api, contactInfoState, userState, 8)
                        )
                    } else {
                        // Plus signs are removed, so "+15551234" becomes "15551234". It becomes
                        // the number field of a placeholder ContactInfo with id -1 and empty
                        // strings elsewhere.
                        val strippedNumber = numberState.value!!.replace("+", "")
                        contactInfoState.value = ContactInfo(-1, "", "", "", "", strippedNumber, "")
                        // The language argument is always "en". NavigationBuilder(8) is cast to a
                        // String callback that receives the result.
                        api.loadNumbersOnce(
                            userState.value?.user_id ?: 0,
                            userState.value?.api_key ?: "",
                            userState.value?.device_id ?: "",
                            "en",
                            userState.value?.device_id ?: "",
                            userState.value?.solvidor_username ?: "",
                            NavigationBuilder(8) as (String) -> Any?
                        )
                    }
                }
            }

            // This path skips useSolvidorState and is_general and puts the raw input into the
            // route. For example, "+15551234" gives
            // "SecondNumConversationScreen/null/null/+15551234".
            1 -> viewModel.navigate(
                "SecondNumConversationScreen/null/null/${numberState.value}",
                NavigationAction2(viewModel, 0) as androidx.navigation.NavOptionsBuilder.() -> Unit
            )
        }
    }
}
