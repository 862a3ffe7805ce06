/*
 * Looks up who a queried number belongs to and loads the call restrictions for the default second
 * number. When the query is non-empty, it first launches the restriction load on the repository's
 * viewModelScope and does not wait for it. It then looks for an exact number match, first in the
 * list held by contactsHolder and then in allContacts. A match is written to matchedContact; with
 * no match, a remote search goes through reporter.
 */
package app.callerid.contacts

import androidx.lifecycle.viewModelScope
import com.gartenia.callerid.model.secondnumber.ContactInfo
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import app.ui.numbers.UserViewModel
import app.search.SearchViewModel
import app.secondnumber.LoadCallRestrictionsContinuation
import app.secondnumber.SecondNumberViewModel
import androidx.compose.runtime.MutableState as WritableState
import unnamed.UserResponse

suspend fun ContactLookupCoroutine(repository: SecondNumberViewModel, userState: WritableState<UserResponse?>, isArabic: Boolean, numberProvider: UserViewModel, contactsHolder: Ref.ObjectRef<WritableState<List<ContactInfo?>?>>, reporter: SearchViewModel, phoneNumber: String, callId: Int?, matchedContact: WritableState<ContactInfo?>, numberQuery: WritableState<String?>, allContacts: WritableState<List<ContactInfo?>?>) {
    // Cleared first so that a miss or an empty query leaves no match from an earlier lookup
    // behind.
    matchedContact.value = null
    val query = numberQuery.value
    // A null or empty query launches nothing and leaves matchedContact null.
    if (query != null && query.length > 0) {
        // With no user loaded, id 0 and empty strings are sent rather than skipping the request.
        val accountId = userState.value?.user_id ?: 0
        val apiKey = userState.value?.api_key ?: ""
        val deviceId = userState.value?.device_id ?: ""
        val language = if (isArabic) "ar" else "en"
        val deviceId2 = userState.value?.device_id ?: ""
        val phone = numberQuery.value ?: ""
        val selectedId = numberProvider.userRepository.getDefaultSecondNumberId()
        val number = repository.getNumberById(selectedId)
        // If no second number has the default id, caller id 0 is sent.
        val callerId = number?.id ?: 0
        repository.viewModelScope.launch(block = LoadCallRestrictionsContinuation(accountId, callerId, repository, apiKey, deviceId, language, deviceId2, phone))

        // Matching is exact string equality with the query, so differently formatted numbers do
        // not match; among duplicates the first one wins.
        var matchingContact = contactsHolder.element.value?.firstOrNull { it?.number == numberQuery.value }
        if (matchingContact == null) {
            // Fall back to the full contact list
            val list = allContacts.value
            matchingContact = list?.firstOrNull { it?.number == numberQuery.value }
        }
        if (matchingContact != null) {
            matchedContact.value = matchingContact
        } else {
            // The remote search uses the phoneNumber parameter, not the query, and is tagged with
            // callId as text.
            val tag = callId.toString()
            val accountId1 = userState.value?.user_id ?: 0
            val apiKey1 = userState.value?.api_key ?: ""
            val deviceId1 = userState.value?.device_id ?: ""
            val language1 = if (isArabic) "ar" else "en"
            reporter.searchNumber(accountId1, phoneNumber, tag, apiKey1, deviceId1, language1)
        }
    }
}
