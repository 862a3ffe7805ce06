package permissions

import android.os.Build
import androidx.activity.result.ActivityResultLauncher
import kotlinx.coroutines.CompletableDeferred

class AppPermissions {
    val notifications = PermissionRequest("android.permission.POST_NOTIFICATIONS", 33)
}

val appPermissions = AppPermissions()

/**
 * A runtime permission asked through the launcher the showing activity attaches; below [sinceSdk]
 * the system grants it without asking.
 */
class PermissionRequest(val permission: String, val sinceSdk: Int) {
    var launcher: ActivityResultLauncher<String>? = null
    private var answer: CompletableDeferred<Boolean>? = null

    fun onResult(granted: Boolean) {
        answer?.complete(granted)
        answer = null
    }

    suspend fun requestPermission(ask: Boolean): Boolean {
        if (Build.VERSION.SDK_INT < sinceSdk) return true
        val launcher = launcher
        if (!ask || launcher == null) return false
        val pending = CompletableDeferred<Boolean>().also { answer = it }
        launcher.launch(permission)
        return pending.await()
    }
}
