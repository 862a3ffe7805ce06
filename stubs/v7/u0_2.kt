// Stands for material-icons-extended's cached icon fields as the shrunk build names their holder
// (v7.u0_2): F = Icons.Filled.Translate, E_3 = Icons.Filled.PrivacyTip, built on first use.
package v7

import androidx.compose.ui.graphics.vector.ImageVector

object u0_2 {
    @JvmField var F: ImageVector? = null
    @JvmField var E_3: ImageVector? = null
}
