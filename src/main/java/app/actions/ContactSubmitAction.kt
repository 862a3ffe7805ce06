/*
 * Turns a contact or call-log entry held in Compose state into an outgoing call through
 * VoiceViewModel. invoke picks, by mode, how to read the number and the recording flag, and passes
 * both as lambdas to dial, which resolves the region, dials and then clears contactState.
 */
package app.actions

import androidx.compose.runtime.MutableState
import app.call.VoiceViewModel
import app.keypad.getCountryCodeAndNationalNumber
import app.phone.PhoneNumberHelper.getRegionCode
import app.ui.numbers.UserViewModel
import com.gartenia.callerid.model.login.Country
import com.gartenia.callerid.model.secondnumber.CallLog
import com.gartenia.callerid.model.secondnumber.ContactInfo
import com.gartenia.callerid.model.secondnumber.Number
import unnamed.UserResponse

/**
 * Dials the number held in [contactState] from the second number and clears the state afterwards.
 * In mode 2 the state holds a [CallLog], otherwise a [ContactInfo]; mode 1 takes the recording
 * flag from the user repository instead of the auto recording setting.
 */
class ContactSubmitAction(
    private val regionCode: String?,
    private val country: Country?,
    private val sender: VoiceViewModel,
    private val numberState: MutableState<*>,
    private val settings: UserViewModel,
    private val contactState: MutableState<Any?>,
    private val userState: MutableState<*>,
    private val mode: Int
) : () -> Unit {
    /**
     * Puts contactState first and fixes mode to 3, which falls to the else branch.
     */
    constructor(
        contactState: MutableState<Any?>,
        regionCode: String?,
        country: Country?,
        sender: VoiceViewModel,
        numberState: MutableState<*>,
        settings: UserViewModel,
        userState: MutableState<*>
    ) : this(regionCode, country, sender, numberState, settings, contactState, userState, 3)

    override fun invoke() {
        when (mode) {
            1 -> {
                // Mode 1 checks only for a non-null ContactInfo, so an empty number is still
                // dialled.
                if ((contactState.value as ContactInfo?) != null) {
                    dial({ (contactState.value as ContactInfo?)?.number }) {
                        settings.userRepository.getSecondNumberNotDistributeMode() == true
                    }
                }
            }
            2 -> {
                if ((contactState.value as CallLog?) != null) {
                    val callLog = contactState.value as CallLog?
                    if (callLog != null) {
                        val contactNumber = callLog.contact_number
                        // Only mode 2 skips the call when contact_number is empty; nothing is
                        // cleared then, so the CallLog stays in state.
                        if (contactNumber != null && contactNumber.length > 0) {
                            dial({ (contactState.value as CallLog?)?.contact_number }) {
                                settings.getSecondNumberAutoRecording() == true
                            }
                        }
                    }
                }
            }
            else -> {
                // Every other mode, including 0 and 3, lands here; a value that is not a
                // ContactInfo makes the cast throw.
                if (contactState.value != null) {
                    dial({ (contactState.value as ContactInfo?)?.number }) {
                        settings.getSecondNumberAutoRecording() == true
                    }
                }
            }
        }
    }

    /**
     * Both lambdas read contactState when invoked, so they must run before the clear at the end;
     * the number lambda is read once per lookup.
     */
    private fun dial(contactNumber: () -> String?, isRecordingOn: () -> Boolean) {
        // The region falls back from regionCode to the country's ISO code to US, and again to US
        // if no region is found; with regionCode and country both null, rr is US.
        val rr =
            getRegionCode(
                "+${contactNumber()}",
                regionCode ?: country?.isoCode ?: "US"
            ) ?: "US"
        val destination =
            getCountryCodeAndNationalNumber(
                "+" + contactNumber(),
                rr
            )
        // A missing second number gives an empty caller, and a missing user gives user id 0.
        val caller = (numberState.value as Number?)?.number ?: ""
        val recording = isRecordingOn()
        sender.dialNumber(
            destination,
            caller,
            recording,
            rr,
            ((userState.value as UserResponse?)?.user_id ?: 0).toString()
        )
        contactState.value = null
    }
}
