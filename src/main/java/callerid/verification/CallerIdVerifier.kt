package callerid.verification

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.gartenia.callerid.data.Resource
import com.gartenia.callerid.data.ResourceLoading
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import verification.VerificationRequestResponse
import java.util.Locale

/** The verify screen's resend: asks the server for a new code and holds the result (c). */
class CallerIdVerifier(private val repository: LoginServiceRepository) : ViewModel() {
    private val resendResult = MutableStateFlow<Resource<VerificationRequestResponse>>(z8.h_2())
    val c: StateFlow<Resource<VerificationRequestResponse>> = resendResult

    @Suppress("UNCHECKED_CAST")
    fun resend(phone: String?, countryCode: String?) {
        resendResult.value = ResourceLoading()
        viewModelScope.launch {
            resendResult.value = repository.sendVerificationCode(phone, Locale.getDefault().language, countryCode, null)
                as Resource<VerificationRequestResponse>
        }
    }

    /** Back to idle, as before any resend. */
    fun resetState() {
        resendResult.value = z8.h_2()
    }
}
