// Stands for material-icons-extended's cached icon field as the shrunk build names its holder
// (f7.b_2): f = Icons.Filled.StarRate, built on first use.
package f7

import androidx.compose.ui.graphics.vector.ImageVector

object b_2 {
    @JvmField var f: ImageVector? = null
}
