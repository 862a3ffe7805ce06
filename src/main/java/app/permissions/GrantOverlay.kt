package app.permissions

import android.app.role.RoleManager
import android.content.Intent
import android.os.Build
import androidx.activity.result.ActivityResultLauncher

/** With the overlay allowed: asks for the call-screening role through [launcher] unless it is held, else goes on. */
fun grantOverlay(roleManager: RoleManager?, launcher: ActivityResultLauncher<Intent>, onGranted: () -> Any?) {
    if (Build.VERSION.SDK_INT < 29 || roleManager == null || roleManager.isRoleHeld(RoleManager.ROLE_CALL_SCREENING)) {
        onGranted()
    } else {
        launcher.launch(roleManager.createRequestRoleIntent(RoleManager.ROLE_CALL_SCREENING))
    }
}
