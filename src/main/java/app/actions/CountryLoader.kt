/*
 * Fills countryState from ContactLoader, run on Dispatchers.IO, but only when the online flag is
 * true, the network is available and the state holds no non-empty list yet. Any exception during
 * the load leaves countryState unchanged.
 */
package app.actions

import android.content.Context
import app.callerid.setup.ContactLoader
import kotlinx.coroutines.withContext
import unnamed.UserResponse
import app.callerid.ui.isNetworkAvailable

suspend fun loadCountry(
    context: Context,
    countryState: a0.X_2<Any?>,
    isOnlineState: a0.X_2<Any?>,
    numbersState: a0.X_2<Any?>,
    purchaseState: a0.X_2<Any?>,
) {
    if (!(isOnlineState.value as Boolean)) return
    if (!isNetworkAvailable(context)) return
    // A null list and an empty list both count as not loaded, so only a list with at least one
    // entry stops another load.
    val existing = countryState.value as List<*>?
    if (existing != null && existing.isNotEmpty()) return

    try {
        if ((numbersState.value as String?) == null) {
            (purchaseState.value as UserResponse?)?.country
        }
        // ContactLoader is constructed inside Dispatchers.IO (app.coroutines.N_2.c) rather than the caller's
        // context.
        val contacts = withContext(kotlinx.coroutines.Dispatchers.IO) {
            ContactLoader(context).load()
        }
        countryState.value = contacts
    } catch (e: Exception) {
        // errors are ignored
    }
}
