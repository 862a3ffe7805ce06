/*
 * Shows search results in a padded lazy column. When loading has finished with no results, it also
 * shows a contact card, but only for users who are subscribed and not loyal customers. The card's
 * two states both start from the given contact.
 */
package callerid.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.gartenia.callerid.model.search.Contact
import details.ContactCard
import nav.NavHostController
import searchresults.SearchResultsContent
import unnamed.UserResponse

class ContactDetailsContent(
    val results: List<Contact?>,
    val suggestions: List<String>,
    val queryState: MutableState<String>,
    val loadingState: MutableState<Boolean>,
    val userState: MutableState<UserResponse?>,
    val onSelect: NavHostController,
    val contact: Contact
) {
    @Composable
    operator fun invoke() {
        // The list content builder is remembered, keyed only on results and suggestions, so query
        // or loading changes alone reuse it.
        LazyColumn(
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
            content = remember(results, suggestions) { SearchResultsContent(results, suggestions, queryState, loadingState, 3) }
        )
        if (!loadingState.value && results.isEmpty()) {
            // A null loyalty flag counts as not loyal, while a null subscription flag counts as
            // not subscribed.
            if (userState.value?.isSubscribed == true && userState.value?.isLoyalCustomer != true) {
                userState.value?.let {
                    // Both states are remembered without keys, so they keep their first contact
                    // even if a later recomposition passes a different one.
                    val contactInfo = remember { mutableStateOf(contact) }
                    val onCallHistory = remember { mutableStateOf(contact) }
                    ContactCard(contactInfo, false, onSelect, "", onCallHistory)
                }

            }
        }
    }
}
