package app.callerid.contact

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.text.input.ImeAction
import app.search.SearchViewModel
import app.ui.numbers.UserViewModel
import com.gartenia.callerid.model.login.Country
import unnamed.UserResponse
import java.util.Locale

/**
 * The search field's search button: it does what the keyboard's search key does, handed on to
 * [LoginCountryHandler] kind 1 (the keyboard goes, the user's own searches close, the typed text is
 * looked up and one lookup is counted).
 */
class SearchAction(
    val keyboardController: SoftwareKeyboardController?,
    val viewModel: SearchViewModel,
    val countryState: MutableState<*>,
    val locale: Locale,
    val resultState: MutableState<*>,
    val pageState: MutableIntState,
    val userViewModel: UserViewModel,
    val expandedState: MutableState<*>,
    val phoneNumber: MutableState<*>,
    val userState: MutableState<*>,
    val categoriesState: MutableState<*>,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        LoginCountryHandler(keyboardController, viewModel, countryState as MutableState<Country?>, locale,
            resultState as MutableState<Boolean>, pageState, userViewModel, expandedState as MutableState<Boolean>,
            phoneNumber as MutableState<Any?>, userState as MutableState<UserResponse?>, categoriesState as MutableState<Any?>)
            .invoke(ButtonPress)
    }

    /** The button's tap, as the keyboard action the handler takes; it reads nothing of it. */
    private object ButtonPress : KeyboardActionScope {
        override fun defaultKeyboardAction(imeAction: ImeAction) {}
    }
}
