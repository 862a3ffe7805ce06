package callerid.verification

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import com.gartenia.callerid.data.Resource
import com.gartenia.callerid.model.login.Country

/**
 * The sign-in's view model, written from its calls in LoginContentLambda and PhoneInput: the country
 * the number is typed in, and the request for a texted code.
 */
class LoginViewModel(private val repository: LoginServiceRepository) : ViewModel() {
    var country: Country? = null
        private set

    fun setCountry(country: Country) {
        this.country = country
    }

    /** The last code request's reply: idle before any, and again once the sign-in has moved on with it. */
    val verification: MutableState<Resource<*>> = mutableStateOf(z8.h_2<Any?>())

    fun markNavigated() {
        verification.value = z8.h_2<Any?>()
    }

    suspend fun sendVerificationCode(phone: String, language: String, countryCode: String?, token: String?): Any =
        repository.sendVerificationCode(phone, language, countryCode, token)
}
