// Stands for material-icons-extended's cached icon fields as the shrunk build names their holder
// (S6.b_2): e = Icons.Filled.HeadsetMic, built on first use.
package S6

import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.Sms
import androidx.compose.ui.graphics.vector.ImageVector

object b_2 {
    @JvmField var e: ImageVector? = null

    /** Icons.Filled.Sms */
    @JvmStatic
    fun w(): ImageVector = androidx.compose.material.icons.Icons.Filled.Sms

    /** Icons.Filled.Search */
    @JvmStatic
    fun y(): ImageVector = androidx.compose.material.icons.Icons.Filled.Search

    /** ScreenIcons' Outlined.Contacts, built on first use */
    @JvmField var i: ImageVector? = null
}
