package permissions

import android.content.Intent
import android.os.Build
import androidx.activity.result.ActivityResultLauncher
import kotlinx.coroutines.CompletableDeferred

class AppPermissions {
    val notifications = PermissionRequest("android.permission.POST_NOTIFICATIONS", 33)
    val callerId = CallerIdPermissions()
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

/**
 * What caller ID needs, asked in turn through launchers the showing activity attaches: the runtime
 * permissions ([launcher], its result to PermissionResultHandler), the draw-over-apps setting
 * ([overlayLauncher], its result to SettingsActionHandler kind 0) and the call-screening role
 * ([roleLauncher], its result to ActionHandler kind 0), which runs [onReady] once the role is held.
 */
class CallerIdPermissions {
    val permissions = arrayOf(
        "android.permission.READ_PHONE_STATE", "android.permission.READ_CALL_LOG", "android.permission.READ_CONTACTS"
    )
    var launcher: ActivityResultLauncher<Array<String>>? = null
    var overlayLauncher: ActivityResultLauncher<Intent>? = null
    var roleLauncher: ActivityResultLauncher<Intent>? = null
    var onReady: () -> Any? = {}

    fun request(onReady: () -> Any?) {
        this.onReady = onReady
        launcher?.launch(permissions)
    }
}
