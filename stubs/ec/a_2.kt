// Stands for a merged holder of material-icons facades as the shrunk build names it (ec.a_2).
package ec

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.PhotoCamera
import androidx.compose.ui.graphics.vector.ImageVector

object a_2 {
    /** Icons.Filled.PhotoCamera */
    @JvmStatic
    fun t(): ImageVector = Icons.Filled.PhotoCamera

    /** Icons.Filled.Person */
    @JvmStatic
    fun v(): ImageVector = Icons.Filled.Person
}
