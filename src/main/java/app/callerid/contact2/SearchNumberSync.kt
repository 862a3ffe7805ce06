package app.callerid.contact2

import androidx.compose.runtime.MutableState
import app.actions.ContactSubmitAction
import app.call.VoiceViewModel
import app.ui.numbers.UserViewModel
import com.gartenia.callerid.model.login.Country
import com.gartenia.callerid.model.secondnumber.ContactInfo

/**
 * [phoneState] holds the calling token the voice session opens with. ContactSubmitAction reads the
 * other states as it dials: [textState] holds the contact waiting to be called, [contactsState] the
 * second number it is called from and [contactState] the user.
 */
class SearchNumberSync(
    private val textState: MutableState<Any?>,
    private val smsSender: VoiceViewModel,
    private val userViewModel: UserViewModel,
    private val phoneState: MutableState<String?>,
    private val isLoadingState: MutableState<Boolean>,
    private val countryCode: String?,
    private val country: Country?,
    private val contactsState: MutableState<*>,
    private val contactState: MutableState<*>
) {
    fun sync() {
        // Nothing happens for a null or empty number, while loading, or when textState is null.
        val current = phoneState.value ?: return
        if (current.isNotEmpty()) {
            if (isLoadingState.value == false) {
                if(textState.value != null) {
                    // A null auto recording setting counts as off.
                    val isSubscribed = userViewModel.getSecondNumberAutoRecording() == true
                    smsSender.startCall(phoneState.value?:"", isSubscribed, onStateChange = ContactSubmitAction(textState,countryCode,country,smsSender,contactsState,userViewModel,contactState))
                }
            }
        }
    }
}
