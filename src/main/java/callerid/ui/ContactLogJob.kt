/*
 * Holds a contact, a search view model and two Compose states, and its suspending run reads the
 * current log results and user response from those states.
 */
package callerid.ui

import androidx.compose.runtime.MutableState
import app.search.SearchViewModel
import com.gartenia.callerid.model.search.Contact
import unnamed.UserResponse

class ContactLogJob(val contact: Contact, val searchRepo: SearchViewModel, val logResultsState: MutableState<List<Contact?>>, val userResponseState: MutableState<UserResponse?>) {
    suspend fun run() {
        val logResults = logResultsState.value
        val userResult = userResponseState.value
    }
}
