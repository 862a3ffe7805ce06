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
}
