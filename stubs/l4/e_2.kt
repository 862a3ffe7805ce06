// Stands for material-icons-extended's cached icon field as the shrunk build names its holder
// (l4.e_2): i = Icons.Outlined.Book, built on first use.
package l4

import androidx.compose.ui.graphics.vector.ImageVector

object e_2 {
    @JvmField var i: ImageVector? = null
    /** the cached Icons.AutoMirrored.Filled.Backspace */
    @JvmField var b: ImageVector? = null
    /** the cached Icons.Filled.FilterAlt */
    @JvmField var e: ImageVector? = null
}
