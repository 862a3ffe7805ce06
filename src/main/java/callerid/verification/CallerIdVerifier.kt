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

/** The OTP view model: asks the server for a code (the sign-in's request, the code screen's resend) and holds the reply (c). */
class CallerIdVerifier(private val repository: LoginServiceRepository) : ViewModel() {
    private val resendResult = MutableStateFlow<Resource<VerificationRequestResponse>>(z8.h_2())
    val c: StateFlow<Resource<VerificationRequestResponse>> = resendResult

    /** Asks for a code for [phone]; the sign-in passes the device's push [token] too. */
    @Suppress("UNCHECKED_CAST")
    fun resend(phone: String?, countryCode: String?, token: String? = null) {
        resendResult.value = ResourceLoading()
        viewModelScope.launch {
            resendResult.value = repository.sendVerificationCode(phone, Locale.getDefault().language, countryCode, token)
                as Resource<VerificationRequestResponse>
        }
    }

    /** Back to idle, as before any resend. */
    fun resetState() {
        resendResult.value = z8.h_2()
    }

    /** The sign-in has moved on with the reply: back to idle, so a return to it doesn't move on again. */
    fun markNavigated() {
        resetState()
    }
}
