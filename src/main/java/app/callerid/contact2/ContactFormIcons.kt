package app.callerid.contact2

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import app.callerid.menu.ProfilePhotoIcons

/** The icons of the contact form's photo options: camera, gallery and remove. */
object ContactFormIcons {
    val newContactIcon: @Composable () -> Unit = { Icon(ProfilePhotoIcons.takePhoto, null) }
    val showContactIcon: @Composable () -> Unit = { Icon(ProfilePhotoIcons.pickPhoto, null) }
    val addPhotoIcon: @Composable () -> Unit = { Icon(ProfilePhotoIcons.removePhoto, null) }
}
