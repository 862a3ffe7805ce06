package app.callerid.contact2

import androidx.compose.runtime.MutableState
import app.actions.ContactSubmitAction
import app.call.VoiceViewModel
import app.ui.numbers.UserViewModel
import com.gartenia.callerid.model.login.Country
import com.gartenia.callerid.model.secondnumber.ContactInfo

class SearchNumberSync(
    private val textState: MutableState<String?>,
    private val smsSender: VoiceViewModel,
    private val userViewModel: UserViewModel,
    private val phoneState: MutableState<String?>,
    private val isLoadingState: MutableState<Boolean>,
    private val countryCode: String?,
    private val country: Country?,
    private val contactsState: MutableState<List<ContactInfo?>?>,
    private val contactState: MutableState<ContactInfo?>
) {
    fun sync() {
        // Nothing happens for a null or empty number, while loading, or when textState is null.
        val current = phoneState.value ?: return
        if (current.isNotEmpty()) {
            if (isLoadingState.value == false) {
                if(textState.value != null) {
                    // A null subscription result counts as not subscribed.
                    val isSubscribed = userViewModel.userRepository.isUserSubscribed() == true
                    smsSender.startCall(phoneState.value?:"", isSubscribed, ContactSubmitAction(textState,countryCode,country,smsSender,contactsState,userViewModel,contactState))
                }
            }
        }
    }
}
