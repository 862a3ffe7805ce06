/*
 * Fills two name states from a contact list: nameState from the contact whose id matches
 * contactId, displayNameState from the first contact whose number matches phoneNumber.
 */
package app.callerid.contact2

import androidx.compose.runtime.MutableState
import com.gartenia.callerid.model.secondnumber.ContactInfo

class ContactNameLoader(
    private val contacts: List<ContactInfo?>?,
    private val phoneNumber: String?,
    private val contactId: String?,
    private val nameState: MutableState<String>,
    private val displayNameState: MutableState<String>
) {
    fun load() {
        // Try to find exact contact by ID first
        val exactContact = contacts?.find { it?.idString == contactId }
        if (exactContact != null) {
            // A matched contact with no name gives "+" plus the number, or just "+" when
            // phoneNumber is null.
            nameState.value = exactContact.name ?: "+${phoneNumber ?: ""}"
        } else {
            // Fallback: show the phone number
            nameState.value = "+${phoneNumber ?: ""}"
        }

        // A null phoneNumber is compared as "", and no match or a null name leaves "".
        displayNameState.value = contacts?.find { it?.number == (phoneNumber ?: "") }?.name?:""
    }
}
