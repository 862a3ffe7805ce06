/*
 * Loads the help center's categories when run as a coroutine. It sends the current user's id, key
 * and device together with a language code.
 */
package w9

import androidx.compose.runtime.State
import app.helpcenter.HelpCenterLoadCoroutine
import app.helpcenter.HelpCenterViewModel
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import unnamed.UserResponse

/** The help center tab's categories load, with the user's keys and the locale's language. */
class g_2(
    private val userState: State<UserResponse?>, private val locale: Locale?, private val viewModel: HelpCenterViewModel,
    private val continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The user is read once, when the effect runs. With no user it sends 0 and empty strings,
        // and with no locale it sends Arabic.
        val user = userState.value
        HelpCenterLoadCoroutine(
            viewModel, user?.user_id ?: 0, user?.api_key ?: "", user?.device_id ?: "", locale?.language ?: "ar"
        ).load()
    }
}
