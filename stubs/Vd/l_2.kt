// Stands for a merged holder of library statics as the shrunk build names it (Vd.l_2): q = the
// material icon Icons.Filled.Photo.
package Vd

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Photo
import androidx.compose.ui.graphics.vector.ImageVector

object l_2 {
    /** Icons.Filled.Photo */
    @JvmStatic
    fun q(): ImageVector = Icons.Filled.Photo
}
