package callerid.verification

import androidx.lifecycle.ViewModel
import com.gartenia.callerid.model.login.Country

/**
 * The sign-in's view model, written from its calls in LoginContentLambda: the country the number is
 * typed in.
 */
class LoginViewModel : ViewModel() {
    var country: Country? = null
        private set

    fun setCountry(country: Country) {
        this.country = country
    }
}
