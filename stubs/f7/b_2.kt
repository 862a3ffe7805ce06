// Stands for material-icons-extended's cached icon field as the shrunk build names its holder
// (f7.b_2): b = Icons.Filled.CheckCircle, f = Icons.Filled.StarRate, built on first use; r() =
// Icons.AutoMirrored.Filled.ArrowBack (a guess: the back icon of a title bar).
package f7

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.ui.graphics.vector.ImageVector

object b_2 {
    @JvmField var b: ImageVector? = null
    @JvmField var f: ImageVector? = null

    @JvmStatic
    fun r(): ImageVector = Icons.AutoMirrored.Filled.ArrowBack
}
