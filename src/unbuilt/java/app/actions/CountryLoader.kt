package app.actions

import android.content.Context
import app.callerid.setup.ContactLoader
import kotlinx.coroutines.withContext
import unnamed.UserResponse
import util.CoroutineUtils

suspend fun loadCountry(
    context: Context,
    countryState: a0.X_2,
    isOnlineState: a0.X_2,
    numbersState: a0.X_2,
    purchaseState: a0.X_2,
) {
    // Exits early when the flag is false, the device is offline, or countries are already loaded.
    // An empty list is loaded again.
    if (!(isOnlineState.value as Boolean)) return
    if (!CoroutineUtils.isOnline(context)) return
    val existing = countryState.value as List<*>?
    if (existing != null && existing.isNotEmpty()) return

    try {
        if ((numbersState.value as String?) == null) {
            (purchaseState.value as UserResponse?)?.country
        }
        // ContactLoader is constructed inside app.coroutines.N_2.c rather than the caller's
        // context.
        val contacts = withContext(app.coroutines.N_2.c) {
            ContactLoader(context)
        }
        // Any exception leaves countryState unchanged.
        countryState.value = contacts
    } catch (e: Exception) {
        // errors are ignored
    }
}
