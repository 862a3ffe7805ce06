package app.callerid.contact

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.text.input.TextFieldValue
import app.lookup.searchNumberAvailability
import app.search.SearchViewModel
import app.ui.numbers.UserViewModel
import category.CategoriesResponse
import com.gartenia.callerid.data.Resource
import com.gartenia.callerid.model.login.Country
import unnamed.UserResponse
import java.util.Locale

/**
 * The search field's search button: as the keyboard's search key ([LoginCountryHandler] kind 1),
 * the keyboard goes, the user's own searches close, the typed text is looked up and one lookup is
 * counted.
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
        keyboardController?.hide()
        (expandedState as MutableState<Boolean>).value = false
        val number = (phoneNumber.value as TextFieldValue).text
        val categories = (categoriesState.value as Resource<*>).data as CategoriesResponse?
        searchNumberAvailability(viewModel, number, countryState as MutableState<Country?>, 10, 0, userState.value as UserResponse?,
            locale, resultState as MutableState<Boolean>, pageState, userViewModel, categories?.categories ?: emptyList())
        userViewModel.decrementRequestLimit()
    }
}
