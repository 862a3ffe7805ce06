/*
 * Handles a click on a contact row, with the constructor's mode choosing what happens. Mode 0
 * either dials the contact through the voice view model or first asks the second-number view model
 * to check availability or load numbers; mode 1 opens the conversation screen; mode 2 opens the
 * contact profile. Shared values are read from the MutableState holders when invoke runs, not when
 * the action is built. Any mode other than 0, 1 and 2 does nothing.
 */
package app.actions

import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import app.navigation.NavigationBuilder as MenuDone
import app.ui.screens.CallActionTask
import app.navigation.NavOptionsAction
import app.keypad.getCountryCodeAndNationalNumber
import app.phone.PhoneNumberHelper.getRegionCode
import com.gartenia.callerid.model.login.Country
import com.gartenia.callerid.model.secondnumber.ContactInfo
import com.gartenia.callerid.model.secondnumber.Number
import app.secondnumber.SecondNumberViewModel
import app.ui.numbers.UserViewModel
import app.call.VoiceViewModel
import unnamed.UserResponse

class ContactSelectAction(
    private val mode: Int,
    private val contact: ContactInfo,
    private val regionCode: String?,
    private val country: Country?,
    private val numberState: MutableState<Number?>,
    private val callRepository: SecondNumberViewModel,
    private val navigator: NavHostController,
    private val service: VoiceViewModel,
    private val settings: UserViewModel,
    private val forceFlag: Boolean,
    private val premiumState: MutableState<Boolean?>,
    private val contactState: MutableState<ContactInfo?>,
    private val userState: MutableState<UserResponse?>,
    private val actionState: MutableState<Int>,
) : () -> Unit {
    override fun invoke() {
        when (mode) {
            0 -> {
                // In mode 0 premiumState must hold true or false, because the cast does not accept
                // null.
                if (premiumState.value as Boolean) {
                    contactState.value = null
                    val info = "+" + contact.number
                    // Region falls back from regionCode to the country's ISO code and then to
                    // "US"; with regionCode null and country code "DE", region is "DE".
                    val region = regionCode ?: (country?.isoCode ?: "US")
                    val region0 = getRegionCode(info, region)
                    val fullNumber =
                        getCountryCodeAndNationalNumber("+" + contact.number, region0 ?: "US")
                    // A selected number with is_general equal to 1 is dialed only after
                    // checkNumberAvailability, with SendLookupAction as the callback; every
                    // request below uses the same user_id, api_key and device_id fallbacks.
                    if (numberState.value?.is_general == 1) {
                        callRepository.checkNumberAvailability(
                            userState.value?.user_id ?: 0,
                            userState.value?.api_key ?: "",
                            userState.value?.device_id ?: "",
                            userState.value?.device_id ?: "",
                            SendLookupAction(
                                navigator,
                                service,
                                fullNumber,
                                numberState,
                                settings,
                                forceFlag,
                                region0,
                                userState,
                            )
                        )
                    } else {
                        // Without the availability check, the same steps SendLookupAction performs
                        // run at once; recording is on when the auto-recording setting is true,
                        // and a false or null setting leaves it to forceFlag.
                        navigator.popBackStack()
                        service.dialNumber(
                            fullNumber,
                            numberState.value?.number ?: "",
                            if (settings.getSecondNumberAutoRecording() == true) true else forceFlag,
                            region0 ?: "US",
                            userState.value?.user_id?.toString() ?: "0"
                        )
                    }
                } else if (numberState.value?.is_general == 1) {
                    callRepository.checkNumberAvailability(
                        userState.value?.user_id ?: 0,
                        userState.value?.api_key ?: "",
                        userState.value?.device_id ?: "",
                        userState.value?.device_id ?: "",
                        CallActionTask(contactState, contact, callRepository, userState, 12),
                    )
                } else {
                    // contactState holds this contact from here on, whereas the premium branch
                    // above clears it to null.
                    contactState.value = contact
                    callRepository.loadNumbersOnce(
                        userState.value?.user_id ?: 0,
                        userState.value?.api_key ?: "",
                        userState.value?.device_id ?: "",
                        "en",
                        userState.value?.device_id ?: "",
                        userState.value?.solvidor_username ?: "",
                        MenuDone(8) as (String) -> Any?,
                    )
                }
            }
            1 -> {
                // Builds SecondNumConversationScreen/null/name/number; a contact named Office with
                // number 15550100 gives SecondNumConversationScreen/null/Office/15550100, and a
                // null name leaves an empty segment.
                val route0 = "SecondNumConversationScreen" + "/"
                val route1 = route0 + "null"
                val route2 = route1 + "/"
                val route3 = route2 + (contact.name ?: "")
                val route4 = route3 + "/"
                val fullRoute = route4 + contact.number
                navigator.navigate(fullRoute, NavOptionsAction(2, navigator))
            }
            2 -> {
                // actionState selects the profile route: 0 uses -1 as id plus idString, 1 uses the
                // contact id or 0 with a trailing null, any other value navigates nowhere. For tab
                // 1, a null id and number 123, the route is ContactProfileScreen/0/123/null.
                val tab = actionState.value
                if (tab != 0) {
                    if (tab == 1)
                        navigator.navigate("ContactProfileScreen/${contact.id ?: 0}/${contact.number}/null")
                } else navigator.navigate(
                    "ContactProfileScreen/" + "-1" + "/" + contact.number + "/" + contact.idString
                )
            }
        }
    }
}
