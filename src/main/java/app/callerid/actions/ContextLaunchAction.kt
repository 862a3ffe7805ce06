package app.callerid.actions

import a0.X_2
import android.content.Context
import androidx.core.content.ContextCompat

/**
 * Kind 11, the contact form's camera choice: with the camera permission granted the camera launcher
 * starts, otherwise the permission launcher asks for it; the photo options close either way.
 */
class ContextLaunchAction(
    private val context: Context,
    private val cameraLauncher: g.i_2<*>,
    private val permissionLauncher: g.i_2<*>,
    private val optionsState: X_2<*>,
    private val kind: Int
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        if (ContextCompat.checkSelfPermission(context, "android.permission.CAMERA") == 0) {
            (cameraLauncher as g.i_2<Any?>).launch(null)
        } else {
            (permissionLauncher as g.i_2<Any?>).launch("android.permission.CAMERA")
        }
        (optionsState as X_2<Any?>).value = false
    }
}
