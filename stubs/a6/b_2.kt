// Stands for a merged holder of library statics as the shrunk build names it (a6.b_2): C = the
// material icon Icons.Filled.Delete.
package a6

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.ui.graphics.vector.ImageVector

object b_2 {
    /** Icons.Filled.Delete */
    @JvmStatic
    fun C(): ImageVector = Icons.Filled.Delete
}
