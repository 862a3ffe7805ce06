package app.lookup

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.callerid.ui.ScreenUtils
import app.keypad.getCountryCodeOrDefault
import app.keypad.getCountryIso
import app.keypad.getDigitsOnly
import app.search.SearchViewModel
import app.search.pollSearchLog
import app.ui.numbers.UserViewModel
import category.Category
import com.gartenia.callerid.model.login.Country
import kotlinx.coroutines.launch
import unnamed.UserResponse
import java.util.Locale

/**
 * A new search for [query] from its first page: the page counter goes back to [page]; a number that
 * names its own country (e.g. "+966...") is searched there, and that country becomes the selected
 * one when the categories list it; else the number is read in the selected country. [errorState] is raised when there is no user or no country to search in.
 */
fun searchNumberAvailability(
    viewModel: SearchViewModel,
    query: String,
    selectedCountry: MutableState<Country?>,
    size: Int,
    page: Int,
    currentCustomer: UserResponse?,
    locale: Locale,
    errorState: MutableState<Boolean>,
    pageCounter: MutableIntState,
    repository: UserViewModel,
    categories: List<Category?>
) {
    pageCounter.intValue = page
    errorState.value = false
    val text = query.trim()
    if (text.isEmpty()) return
    val numberIso = getCountryIso(text, selectedCountry.value?.isoCode ?: "")
    categories.flatMap { it?.countries.orEmpty() }
        .firstOrNull { numberIso != null && it?.isoCode.equals(numberIso, ignoreCase = true) }
        ?.let { selectedCountry.value = it }
    val country = selectedCountry.value
    val user = currentCustomer ?: repository.getUserLiveData().value
    val dialingCode = getCountryCodeOrDefault(0, text, country?.isoCode ?: "").takeIf { it != 0 }?.toString()
        ?: country?.dialingCode
    if (user == null || dialingCode.isNullOrBlank()) {
        errorState.value = true
        return
    }
    val number =
        if (ScreenUtils.hasNonDigits(text.replace(" ", "").removePrefix("+"))) text
        else getDigitsOnly(text, country?.isoCode ?: "").replace(" ", "")
    viewModel.mutableDetails.value = null
    viewModel.viewModelScope.launch {
        viewModel.fetchCallerDetails(
            number = number,
            countryDialingCode = dialingCode.removePrefix("+"),
            limit = size,
            mSearchId = user.user_id ?: 0,
            userToken = user.api_key ?: "",
            deviceId = user.device_id ?: "",
            languageCode = locale.language
        )
    }
}

/** The list shown before anything is typed: the user's own searches, newest first, from the first page. */
fun syncUser(currentUser: UserResponse?, repository: UserViewModel, viewModel: SearchViewModel, locale: Locale) {
    val user = currentUser ?: repository.refreshUser() ?: return
    viewModel.mutableResults.value = emptyList()
    viewModel.pollSearchLog(0, user.user_id ?: 0, user.api_key ?: "", user.device_id ?: "", "")
}
