// Stands for a merged holder of material-icons facades as the shrunk build names it (Vd.d_2): n =
// Icons.Filled.ContentCopy, t = Icons.AutoMirrored.Filled.Send, f the cached Filled.MoreVert; y = listOf.
package Vd

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Send
import androidx.compose.material.icons.filled.ContentCopy
import androidx.compose.ui.graphics.vector.ImageVector

object d_2 {
    /** Icons.Filled.ContentCopy */
    @JvmStatic
    fun n(): ImageVector = Icons.Filled.ContentCopy

    /** listOf(element) */
    @JvmStatic
    fun y(element: Any?): List<Any?> = listOf(element)

    /** the cached Icons.Filled.MoreVert (AppComposables' menu icon), built on first use */
    @JvmField var f: ImageVector? = null

    /** Icons.AutoMirrored.Filled.Send */
    @JvmStatic
    fun t(): ImageVector = Icons.AutoMirrored.Filled.Send
}
