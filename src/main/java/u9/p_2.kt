package u9

import androidx.activity.result.ActivityResultLauncher
import app.ui.setCheckedFlag
import a0.X_2

/**
 * The gallery choice of the profile photo options (kind 0): opens the image picker, closes the
 * options and marks the shared state, as the camera choice (CameraPermissionAction) does.
 */
class p_2(
    val galleryLauncher: ActivityResultLauncher<Any?>,
    val sharedState: X_2<*>,
    val optionsState: X_2<Any?>,
    val kind: Int
) : cc.a_2 {
    override fun invoke(): Any? {
        galleryLauncher.launch("image/*")
        setCheckedFlag(optionsState, false)
        @Suppress("UNCHECKED_CAST")
        (sharedState as X_2<Any?>).value = true
        return Unit
    }
}
