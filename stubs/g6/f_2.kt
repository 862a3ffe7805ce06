// Stands for a merged holder of material-icons facades as the shrunk build names it (g6.f_2): m =
// Icons.AutoMirrored.Filled.ArrowForwardIos.
package g6

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowForwardIos
import androidx.compose.material.icons.filled.Dialpad
import androidx.compose.ui.graphics.vector.ImageVector

object f_2 {
    /** Icons.AutoMirrored.Filled.ArrowForwardIos */
    @JvmStatic
    fun m(): ImageVector = Icons.AutoMirrored.Filled.ArrowForwardIos

    /** Icons.Filled.Dialpad */
    @JvmStatic
    fun v(): ImageVector = Icons.Filled.Dialpad
}
