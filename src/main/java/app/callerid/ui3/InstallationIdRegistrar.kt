/*
 * Fetches the Firebase installation ID and stores it in the shared state when the lookup succeeds;
 * register returns before the result arrives.
 */
package app.callerid.ui3

import androidx.compose.runtime.MutableState
import com.google.firebase.installations.FirebaseInstallations
import kotlinx.coroutines.CoroutineScope

class InstallationIdRegistrar(
    private val installationId: MutableState<String?>
) {
    suspend fun CoroutineScope.register() {
        FirebaseInstallations.getInstance().id.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                installationId.value = task.result
            }
        }
    }
}
