/*
 * Re-runs searchNumberAvailability with the current phone text, countryState, user, locale and
 * category list, acting as a one-argument callback with two modes chosen by kind. In mode 0 the
 * argument is a Country or null: a non-null country is stored, the keyboard hidden, expandedState
 * collapsed and the search run, and then, whether or not a country came in, a LoadInitialDataTask
 * is passed to app.coroutines.E_2.x. In mode 1 the argument must be a KeyboardActionScope, and the
 * same search is followed by userViewModel.decrementRequestLimit().
 */
package app.callerid.contact

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.runtime.MutableIntState as b0_2
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.SoftwareKeyboardController as d1_2
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.P_2
import app.search.SearchViewModel
import app.search.LoadInitialDataTask
import app.lookup.searchNumberAvailability
import app.ui.numbers.UserViewModel
import category.CategoriesResponse as CategoriesResponse2
import com.gartenia.callerid.data.Resource
import com.gartenia.callerid.model.login.Country
import unnamed.UserResponse
import java.util.Locale

class LoginCountryHandler(
    val keyboardController: d1_2?,
    val viewModel: SearchViewModel,
    val countryState: MutableState<Country?>,
    val locale: Locale,
    val resultState: MutableState<Boolean>,
    val pageState: b0_2,
    val userViewModel: UserViewModel,
    val expandedState: MutableState<Boolean>,
    val phoneNumber: MutableState<Any?>,
    val userState: MutableState<UserResponse?>,
    val categoriesState: MutableState<Any?>
) : app.functions.UnaryFunction {

    /**
     * Set only at construction: the primary constructor leaves 1 and the secondary one writes 0;
     * invoke treats every value other than 0 like 1.
     */
    var kind: Int = 1
        private set

    /**
     * Takes the same arguments with countryState moved first, forwards them in primary order and
     * then switches kind to 0, so the parameter order alone picks the mode.
     */
    constructor(
        countryState: MutableState<Country?>,
        keyboardController: d1_2?,
        viewModel: SearchViewModel,
        locale: Locale,
        resultState: MutableState<Boolean>,
        pageState: b0_2,
        userViewModel: UserViewModel,
        expandedState: MutableState<Boolean>,
        phoneNumber: MutableState<Any?>,
        userState: MutableState<UserResponse?>,
        categoriesState: MutableState<Any?>
    ) : this(keyboardController, viewModel, countryState, locale, resultState, pageState, userViewModel,
        expandedState, phoneNumber, userState, categoriesState) {
        kind = 0
    }

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                // A null argument skips the store and the search but still reaches the
                // LoadInitialDataTask call below.
                val country = p1 as Country?
                if (country != null) {
                    countryState.value = country
                    keyboardController?.hide()
                    expandedState.value = false
                    val number = (phoneNumber.value as TextFieldValue).text
                    val userResponse = userState.value
                    // categoriesState must hold a Resource; if its data is null, the search still
                    // runs, with an empty category list.
                    val categories = (categoriesState.value as Resource<*>).data as CategoriesResponse2?
                    val categoryList = categories?.categories ?: emptyList()
                    // countryState was written just above, so the search uses the newly picked
                    // country.
                    searchNumberAvailability(viewModel, number, countryState, 10, 0, userResponse,
                        locale, resultState, pageState, userViewModel, categoryList)
                }
                app.coroutines.E_2.x(P_2.i(viewModel), null, null, LoadInitialDataTask(viewModel, null), 3)
                return Unit
            } else -> {
                p1 as KeyboardActionScope
                keyboardController?.hide()
                expandedState.value = false
                val number = (phoneNumber.value as TextFieldValue).text
                val userResponse = userState.value
                val categories = (categoriesState.value as Resource<*>).data as CategoriesResponse2?
                val categoryList = categories?.categories ?: emptyList()
                searchNumberAvailability(viewModel, number, countryState, 10, 0, userResponse,
                    locale, resultState, pageState, userViewModel, categoryList)
                // Only this keyboard-action path calls decrementRequestLimit; a country pick in
                // mode 0 searches without it.
                userViewModel.decrementRequestLimit()
                return Unit
            }
        }
    }
}
