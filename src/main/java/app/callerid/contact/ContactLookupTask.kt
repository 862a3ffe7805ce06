/*
 * Runs one pass of contact-search follow-up as a suspend block that a coroutine launcher can call
 * with its scope. Each pass first clears the resolved name, the searching flag and the selection.
 * It then scrolls both lists to the top when the leading result's primary_name differs from the
 * one last recorded. A single result, while nothing is loading, becomes the selected contact, sets
 * the searching flag and hides the keyboard.
 */
package app.callerid.contact

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.SoftwareKeyboardController
import app.repository.CategoriesViewModel
import com.gartenia.callerid.model.search.Contact
import kotlinx.coroutines.CoroutineScope
import unnamed.UserResponse

class ContactLookupTask(
    private val selectedContact: MutableState<Contact?>,
    private val primarySource: LazyListState,
    private val secondarySource: LazyListState,
    private val keyboardController: SoftwareKeyboardController?,
    private val repository: CategoriesViewModel,
    private val resolvedName: MutableState<Int?>,
    private val isSearching: MutableState<Boolean>,
    private val contactResults: MutableState<List<Contact>>,
    private val primaryName: MutableState<String>,
    private val isLoading: MutableState<Boolean>,
    private val isLoyalNotified: MutableState<Boolean>,
    private val userState: MutableState<UserResponse?>,
    private val logResultsState: MutableState<List<*>>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        resolvedName.value = null
        isSearching.value = false
        selectedContact.value = null
        // A different first contact resets both lists to the top
        if (contactResults.value.isNotEmpty() &&
            contactResults.value.firstOrNull()?.primary_name != primaryName.value
        ) {
            primarySource.scrollToItem(0)
            secondarySource.scrollToItem(0)
            val firstContact = contactResults.value.firstOrNull()
            primaryName.value = firstContact?.primary_name ?: ""
        }
        if (contactResults.value.size == 1 && !isLoading.value) {
            selectedContact.value = contactResults.value.firstOrNull()
            isSearching.value = true
            keyboardController?.hide()
            val namesCount = (contactResults.value.firstOrNull()?.namesCount ?: 0)
            if (namesCount > 0) {
                // Loyal customers are notified only once
                if (!isLoyalNotified.value &&
                    (userState.value?.isLoyalCustomer == true)
                ) {
                    isLoyalNotified.value = true
                    resolvedName.value = 0
                    // Returning here leaves the selection and the searching flag set, with
                    // resolvedName at 0.
                    return
                }
            }
            val firstContact = contactResults.value.firstOrNull()
            val logResults = logResultsState.value
            val user = userState.value
        }
    }
}
