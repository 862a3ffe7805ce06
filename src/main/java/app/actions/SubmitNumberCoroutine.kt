package app.actions

import app.call.VoiceViewModel
import app.ui.numbers.UserViewModel
import com.gartenia.callerid.model.login.Country
import com.gartenia.callerid.model.secondnumber.ContactInfo

class SubmitNumberCoroutine(
    val presenter: H3.u_2,
    val numberRepository: VoiceViewModel,
    val accountStore: UserViewModel,
    val numberState: a0.X_2<String?>,
    val loadingFlag: a0.X_2<Boolean>,
    val contactDisplayState: a0.X_2<ContactInfo?>,
    val action: String?,
    val regionIsoCode: Country?,
    val errorMessageState: a0.X_2<*>,
    val submitStatusState: a0.X_2<*>
) {
    /**
     * Submits only when the number (the calling token) is non-empty, no load is in progress and a
     * contact is already shown. Otherwise the call does nothing.
     */
    operator fun invoke() {
        val inputValue = numberState.value
        if (inputValue != null && inputValue.length > 0 && !loadingFlag.value && contactDisplayState.value != null) {
            presenter.popBackStack()
            // numberState is read again here. The empty-string fallback applies only if the value
            // became null after the check above.
            val formatted = numberState.value ?: ""
            // Only an explicit true counts. A null auto recording setting is treated as false.
            val isGeneral = accountStore.getSecondNumberAutoRecording() == true
            numberRepository.startCall(
                formatted,
                isGeneral,
                onStateChange = ContactSubmitAction(
                    action,
                    regionIsoCode,
                    numberRepository,
                    errorMessageState,
                    accountStore,
                    contactDisplayState as a0.X_2<Any?>,
                    submitStatusState,
                    1
                )
            )
        }
    }
}
