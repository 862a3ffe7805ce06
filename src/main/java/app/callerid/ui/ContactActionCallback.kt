package app.callerid.ui

import app.search.SearchViewModel
import app.search.deleteContact
import com.gartenia.callerid.model.search.Contact
import unnamed.UserResponse

/** A listed search's delete: the entry at [index] is taken off the user's search log, and off the list once the backend has. */
class ContactActionCallback(
    private val viewModel: SearchViewModel,
    private val user: UserResponse,
    private val contact: Contact,
    private val index: Int,
) : () -> Unit {
    override fun invoke() {
        viewModel.deleteContact(user.user_id ?: 0, index, user.api_key ?: "", user.device_id ?: "", contact.contact_id ?: contact.phone ?: "")
    }
}
