/*
 * Names the profile photo menu's three icons after what each row does.
 */
package app.callerid.menu

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Photo
import androidx.compose.material.icons.filled.PhotoCamera
import androidx.compose.ui.graphics.vector.ImageVector

/** The profile photo menu's icons. */
object ProfilePhotoIcons {
    /**
     * Each getter reads its icon from Icons.Filled on every access.
     */
    val takePhoto: ImageVector get() = Icons.Filled.PhotoCamera
    val pickPhoto: ImageVector get() = Icons.Filled.Photo
    val removePhoto: ImageVector get() = Icons.Filled.Delete
}
