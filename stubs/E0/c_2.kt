// Stands for a merged holder of material-icons facades as the shrunk build names it (E0.c_2); h =
// the cached Icons.Outlined.Circle, built on first use.
package E0

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Logout
import androidx.compose.material.icons.filled.Close
import androidx.compose.ui.graphics.vector.ImageVector

object c_2 {
    @JvmField var h: ImageVector? = null

    /** Icons.Filled.Close */
    @JvmStatic
    fun u(): ImageVector = Icons.Filled.Close

    /** Icons.AutoMirrored.Filled.Logout */
    @JvmStatic
    fun y(): ImageVector = Icons.AutoMirrored.Filled.Logout

    /** The app's number picker (app.ui.NumberPickerDialog) R8 merged here, called with an explicit composer */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun d(numbers: List<*>, onSelect: (Any?) -> Unit, onDismiss: () -> Unit, composer: Any?, changed: Int) {
        val body: @androidx.compose.runtime.Composable () -> Unit = { app.ui.NumberPickerDialog(numbers, onSelect, onDismiss) }
        (body as (androidx.compose.runtime.Composer, Int) -> Unit)(a0.q_2.composerOf(composer), 0)
    }
}
