package app.helpcenter2

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.ArrowForward
import androidx.compose.ui.graphics.vector.ImageVector

/** The help feature's first bottom button icon. */
object PrimaryButtonIcon {
    fun imageVector(): ImageVector = Icons.AutoMirrored.Filled.ArrowBack
}

/** The help feature's second bottom button icon, after its label. */
object SecondaryButtonIcon {
    fun imageVector(): ImageVector = Icons.AutoMirrored.Filled.ArrowForward
}
