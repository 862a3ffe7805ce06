/*
 * Loads the device contacts into contactsState, off the main thread, but only when loading is
 * enabled, the network is available and no non-empty list is already held. Any exception thrown
 * while loading is swallowed, and contactsState is left as it was.
 */
package app.actions

import android.content.Context
import app.callerid.setup.ContactLoader
import unnamed.UserResponse

class ContactsLoadCoroutine(
    val context: Context,
    val rawNumber: String?,
    val loadEnabledState: androidx.compose.runtime.MutableState<Boolean>,
    val contactsState: androidx.compose.runtime.MutableState<List<*>?>,
    val countryState: androidx.compose.runtime.MutableState<UserResponse?>
) {
    suspend operator fun invoke() {
        if (!loadEnabledState.value) {
            return
        } else if (!app.callerid.ui.isNetworkAvailable(context)) {
            return
        } else {
            val list = contactsState.value
            // A null or empty list starts a load. A non-empty list returns early, so a successful
            // load is not repeated.
            if (list != null && list.isNotEmpty()) {
                return
            } else {
                try {
                    if (rawNumber == null) {
                        val userResponse = countryState.value
                        userResponse?.country
                    }
                    // ContactLoader runs on the IO dispatcher. Its result is assigned after
                    // withContext resumes on the caller's context.
                    contactsState.value = kotlinx.coroutines.withContext(
                        kotlinx.coroutines.Dispatchers.IO
                    ) { ContactLoader(context).load() }
                } catch (_: Exception) {
                }
            }
        }
    }
}
