package callerid.verification

import androidx.lifecycle.ViewModel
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

    suspend fun sendVerificationCode(phone: String, language: String, countryCode: String?, token: String?): Any =
        repository.sendVerificationCode(phone, language, countryCode, token)
}
