package app.callerid.contacts

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** The contacts' view model as ClickActionLambda kind 9 updates it with a list of contacts. */
abstract class ContactsViewModel : ViewModel() {
    abstract suspend fun updateContacts(contacts: List<*>?)
}

/** The coroutine body of ClickActionLambda kind 9: the view model's update with [contacts]. */
fun ContactsUpdateLambda(viewModel: ContactsViewModel, contacts: List<*>?, continuation: Continuation<*>?): suspend CoroutineScope.() -> Unit = {
    viewModel.updateContacts(contacts)
}
