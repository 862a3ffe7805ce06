/*
 * Loads the device contacts on the IO dispatcher and stores the result in the value held by store.
 * It does nothing without contacts permission.
 */
package app.callerid.contacts

import a0.X_2
import android.content.Context
import android.util.Log
import unnamed.UserResponse
import app.callerid.setup.ContactLoader
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope as C_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.util.CoroutineUtils

class ContactsFetchCoroutine(
    val fetchContext: Context,
    val store: Ref.ObjectRef<X_2<Any?>>,
    val requestState: X_2<UserResponse?>,
    val xNumberState: X_2<String?>,
) : suspend (C_2) -> Unit {

    override suspend fun invoke(p1: C_2) {
        if (!CoroutineUtils.hasContactsPermission(fetchContext)) return
        val destructuredList: X_2<Any?>
        val contactsResult: Any?
        try {
            // The holder is captured before the load, so the result goes into that holder even if
            // store.element is replaced during loading.
            destructuredList = store.element
            if (xNumberState.value == null) {
                requestState.value?.country
            }
            contactsResult = withContext(Dispatchers.IO) { ContactLoader(fetchContext).load() }
        } catch (ignored: Exception) {
            // Any failure during the load ends the call quietly and leaves the stored value
            // unchanged. Cancellation counts too, because CancellationException is an Exception.
            return
        }
        try {
            destructuredList.value = contactsResult
            // A non-list value makes this cast throw, and the empty catch then only skips the log
            // line.
            val size = (store.element.value as List<*>?)?.size
            Log.d("my debug", "SecondNumQuickCall: Contacts fetched successfully $size")
        } catch (ignored: Exception) {
        }
    }
}
