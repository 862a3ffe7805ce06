// Stands for a merged holder of library statics as the shrunk build names it (Vd.l_2): z =
// painterResource(id) called with an explicit composer,
// q = the material icon Icons.Filled.Photo.
package Vd

import a0.q_2
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Photo
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.painterResource

object l_2 {
    /** Icons.Filled.Photo */
    @JvmStatic
    fun q(): ImageVector = Icons.Filled.Photo

    /** painterResource(id) */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun z(composer: Any?, id: Int): Painter {
        val content: @Composable () -> Painter = { painterResource(id) }
        return (content as (Composer, Int) -> Painter)(q_2.composerOf(composer), 0)
    }

    /** Icons.Filled.Notifications */
    @JvmStatic
    fun r(): ImageVector = Icons.Filled.Notifications
}
