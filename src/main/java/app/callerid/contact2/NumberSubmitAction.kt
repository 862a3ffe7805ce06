/*
 * Handles submitting a contact against the selected number: it first checks whether the user may
 * use a second number, then either dials the contact or stores it as the current contact and
 * reloads the number list. For numbers flagged is_general == 1 the dial or store step runs inside
 * the checkNumberAvailability callback instead of directly. The states passed in are read when
 * invoke runs and contactState is written, so the outcome depends on what they hold at that
 * moment.
 */
package app.callerid.contact2

import android.content.Context
import android.util.Log
import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import app.call.VoiceViewModel
import app.ui.common.canUseSecondNumber
import app.keypad.getCountryCodeAndNationalNumber
import app.phone.PhoneNumberHelper.getRegionCode
import app.secondnumber.SecondNumberViewModel
import app.ui.numbers.UserViewModel
import com.gartenia.callerid.R
import com.gartenia.callerid.model.login.Country
import com.gartenia.callerid.model.secondnumber.ContactInfo
import com.gartenia.callerid.model.secondnumber.MyNumbersResponse
import com.gartenia.callerid.model.secondnumber.Number
import unnamed.UserResponse

class NumberSubmitAction(
    private val context: Context,
    private val navigator : NavController,
    private val isSecondary: Boolean,
    private val contactState: MutableState<ContactInfo?>,
    private val contact: ContactInfo,
    private val countryCode: String?,
    private val country: Country?,
    private val numberState: MutableState<Number?>,
    private val numberRepository: SecondNumberViewModel,
    private val smsSender: VoiceViewModel,
    private val userViewModel: UserViewModel,
    private val numbersState: MutableState<MyNumbersResponse?>,
    private val userState: MutableState<UserResponse?>
) : () -> Unit {
    override fun invoke(): Unit {


        val myNumbers = numbersState.value
        val canAddSecondNumber = canUseSecondNumber(myNumbers, userState.value)
        // Only users who both fail canUseSecondNumber and are not subscribed are stopped; a null
        // user counts as not subscribed.
        if (!canAddSecondNumber && userState.value?.isSubscribed != true) {
            Toast.makeText(context,context.getString(R.string.upgrade_to_get_more_numbers),Toast.LENGTH_LONG).show()
            // A missing list counts as 5, so navigation happens only for a known list of fewer
            // than five numbers: 3 numbers navigate, while 5 or a null list only show the toast.
            if ((numbersState.value?.numbers?.size ?: 5) < 5)
                navigator.navigate("GetNewNumberScreen")
            return
        }
        if (isSecondary) {
            // In the secondary flow nothing happens unless contactState is empty.
            if (contactState.value == null) {
                val phoneNumber = ("+${contact.number}")
                // The region falls back from countryCode to the country's ISO code to "US"; a null
                // result from getRegionCode is again replaced by "US" on the next line.
                val regionCode = getRegionCode(phoneNumber, countryCode ?: country?.isoCode ?: "US")
                val phoneNumber1 = getCountryCodeAndNationalNumber("+${contact.number}", regionCode ?: "US")

                // General numbers have to be checked for availability before dialing
                if (numberState.value?.is_general == 1) {
                    // Dialing waits for the availability callback, so a taken number dials
                    // nothing.
                    numberRepository.checkNumberAvailability(
                        userState.value?.user_id ?: 0,
                        userState.value?.api_key ?: "",
                        userState.value?.device_id ?: "",
                        userState.value?.device_id ?: ""
                    ) { val available = true // The check calls back only when the number is free.
                        if (available) {
                            // The arguments are the parsed contact number, the selected number or
                            // "", the auto-recording setting with null counted as off, the region,
                            // and the user id as text, 0 when absent.
                            smsSender.dialNumber(
                                phoneNumber1,
                                numberState.value?.number ?: "",
                                (userViewModel.getSecondNumberAutoRecording() == true),
                                regionCode ?: "US",
                                (userState.value?.user_id ?: 0).toString()
                            )
                        }
                    }
                }else {
                    // The same arguments as the checked path, passed without any availability
                    // request.
                    smsSender.dialNumber(
                        phoneNumber1, numberState.value?.number?:"",
                        (userViewModel.getSecondNumberAutoRecording() == true), regionCode ?: "US",
                        (userState.value?.user_id ?: 0).toString()
                    )

                }
                // contactState is cleared as soon as the dial call or the availability request
                // returns, without waiting for the callback.
                contactState.value = null
            }
        } else {
            if (numberState.value?.is_general == 1) {

                // In the primary flow the contact is stored and the numbers reloaded only inside
                // the callback, so a general number that never calls back leaves contactState
                // unchanged.
                numberRepository.checkNumberAvailability(
                    userState.value?.user_id ?: 0,
                    userState.value?.api_key ?: "",
                    userState.value?.device_id ?: "",
                    userState.value?.device_id ?: ""
                ) { val available = true // The check calls back only when the number is free.
                    if (available) {
                        contactState.value = contact
                        // loadNumbersOnce gets the user id (0 if absent), the API key, the device
                        // id, the fixed language "en", the device id again and the username, each
                        // string defaulting to "" when missing.
                        numberRepository.loadNumbersOnce(
                            userState.value?.user_id ?: 0,
                            userState.value?.api_key ?: "",
                            userState.value?.device_id ?: "",
                            "en",
                            userState.value?.device_id ?: "",
                            userState.value?.solvidor_username ?: ""
                        ){ token -> val result = Result.success(token)
                            result.onSuccess{

                            }.onFailure{e ->
                                result.onFailure { e ->
                                    Log.d(
                                        "contact_sub",
                                        "error fetching num ->${e.message}"
                                    )

                                }
                            }
                        }
                    }
                }


            } else {
                // Numbers that are not general skip the check and store the contact at once before
                // the reload.
                contactState.value = contact
                numberRepository.loadNumbersOnce(
                    userState.value?.user_id?:0,
                    userState.value?.api_key ?: "",
                    userState?.value?.device_id?:"",
                    "en",
                    userState.value?.device_id ?: "",
                    userState.value?.solvidor_username ?: ""
                ){ token -> val result = Result.success(token)
                    result.onSuccess{

                    }.onFailure{e ->
                        result.onFailure { e ->
                            Log.d(
                                "contact_sub",
                                "error fetching num ->${e.message}"
                            )

                        }
                    }
                }

            }


        }
    }
}
