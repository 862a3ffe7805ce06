// Stands for a merged holder of material-icons facades as the shrunk build names it (Vd.d_2): n =
// Icons.Filled.ContentCopy; y = listOf.
package Vd

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ContentCopy
import androidx.compose.ui.graphics.vector.ImageVector

object d_2 {
    /** Icons.Filled.ContentCopy */
    @JvmStatic
    fun n(): ImageVector = Icons.Filled.ContentCopy

    /** listOf(element) */
    @JvmStatic
    fun y(element: Any?): List<Any?> = listOf(element)
}
