package o9

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

/** The security-code screen's fixed icon contents: a the back arrow, b the lock beside the title. */
object q_2 {
    @JvmField
    val a: @Composable () -> Unit = { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "back") }

    @JvmField
    val b: @Composable () -> Unit = { Icon(Icons.Filled.Lock, contentDescription = "security code") }
}
