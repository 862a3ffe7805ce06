/*
 * Click action that puts a chosen contact's phone into the search field and matches the contact's
 * country against the loaded category list. For a user who is not free or freemium, or for a null
 * user, it then starts a number search. A free or freemium user gets only the last five digits
 * appended, and the keyboard and focus are requested instead of a search. country2 can be written
 * twice: once when a match is found, and again just before the search.
 */
package app.callerid.contact

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.SoftwareKeyboardController
import app.lookup.searchNumberAvailability
import category.CategoriesResponse
import app.keypad.appendWithCursorAtEnd
import app.search.SearchViewModel
import app.ui.numbers.UserViewModel
import com.gartenia.callerid.data.Resource
import com.gartenia.callerid.model.login.Country
import com.gartenia.callerid.model.search.Contact
import unnamed.UserResponse
import java.util.Locale

class ContactDetailsLoader(
    private val currentContact: Contact,
    private val country2: MutableState<Country?>,
    private val loadingJob: SoftwareKeyboardController?,
    private val loader: FocusRequester,
    private val viewModel: SearchViewModel,
    private val locale: Locale,
    private val labelListState: MutableState<Boolean>,
    private val queryState: MutableIntState,
    private val userState: UserViewModel,
    private val currentUser: MutableState<UserResponse?>,
    private val newContact: MutableState<TextFieldValue>,
    private val contactListResource: MutableState<Resource<CategoriesResponse>>,
    private val shouldLoadChallenges: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        // The phone is appended to the field's current value. Example: phone "0501234567" appends
        // "34567" for a free user and the whole number for anyone else. A free or freemium user
        // with a null phone yields null; for others, a null phone appends an empty string.
        val currentContactPhone2 =
            if (currentUser.value != null && (currentUser.value!!.isUserFreemium() || currentUser.value!!.isUserFree())) {
                currentContact.phone?.let { newContact.value.appendWithCursorAtEnd(it.takeLast(5)) }
            } else {
                newContact.value.appendWithCursorAtEnd(currentContact.phone ?: "")
            }

        // A null result, which happens only for a free or freemium user with no phone, resets the
        // field to an empty TextFieldValue.
        newContact.value = currentContactPhone2 ?: TextFieldValue("")
        val matchingCountryList =
            if (contactListResource.value.data != null) {
                val allCountries = mutableListOf<Country>()
                // Null categories, null country lists and null entries are all skipped, so
                // allCountries holds only non-null countries.
                contactListResource.value.data!!.categories?.forEach { category ->
                    category?.countries?.let { allCountries.addAll(it.filterNotNull()) }
                }
                // Iso codes are matched case-insensitively, and a contact country of "ksa" also
                // matches iso code "sa". A null contact country matches nothing, because the left
                // side of the comparison is never null.
                val filteredCountries = allCountries.filter {
                    (it.isoCode?.lowercase() ?: "") == currentContact.country?.lowercase() || (currentContact.country?.lowercase() == "ksa" && it.isoCode?.lowercase() == "sa")
                }
                // When several countries share the code, the first one wins and is stored in
                // country2 at once. With no match, or with no category data, the current selection
                // is kept.
                if (filteredCountries.isNotEmpty()) {
                    country2.value = filteredCountries.first()
                    filteredCountries.first()
                } else {
                    country2.value
                }
            } else {
                country2.value
            }

        // Free and freemium users get no search; an exception from loader.requestFocus() is swallowed.
        if (currentUser.value != null && (currentUser.value!!.isUserFreemium() || currentUser.value!!.isUserFree())) {
            loadingJob?.show()
            try {
                loader.requestFocus()
            } catch (e: Exception) {
                // a failure here is ignored
            }
        } else if (currentContactPhone2 != null) {
            // Reached when the user is null or is not free or freemium, and the field value is not
            // null. The match is written back before the search reads country2.
            country2.value = matchingCountryList
            loadingJob?.hide()
            shouldLoadChallenges.value = false
            val phone = currentContactPhone2.text
            val currentUser2 = currentUser.value
            val resource = contactListResource.value.data?.categories ?: emptyList()
            // Requests page 0 with 10 results. The category list falls back to empty when the
            // resource has no data.
            searchNumberAvailability(
                viewModel = viewModel,
                query = phone,
                selectedCountry = country2,
                size = 10,
                page = 0,
                currentCustomer = currentUser2,
                locale = locale,
                errorState = labelListState,
                pageCounter = queryState,
                repository = userState,
                categories = resource,
            )
            // The request limit is decremented only on the search path, never for free or freemium
            // users.
            userState.decrementRequestLimit()
        }
    }
}
