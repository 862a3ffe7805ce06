/*
 * Holds five composable lambdas, each drawing one Material filled icon with an English content
 * description. They are values, created once when the object is first used, so callers pass them
 * as button content slots rather than calling functions.
 */
package app.callerid.ui2

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Message
import androidx.compose.material.icons.filled.Call
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

/** The icons of CallDetailsContent's action buttons: call, message, voice recording, share, delete. */
object CallDetailsButtonIcons {
    val callButtonIcon: @Composable () -> Unit = { Icon(Icons.Filled.Call, contentDescription = "Call") }
    val messageButtonIcon: @Composable () -> Unit = { Icon(Icons.AutoMirrored.Filled.Message, contentDescription = "Message") }
    /**
     * The third button shows the play icon but is described as "Recording".
     */
    val thirdButtonIcon: @Composable () -> Unit = { Icon(Icons.Filled.PlayArrow, contentDescription = "Recording") }
    val fourthButtonIcon: @Composable () -> Unit = { Icon(Icons.Filled.Share, contentDescription = "Share") }
    val fifthButtonIcon: @Composable () -> Unit = { Icon(Icons.Filled.Delete, contentDescription = "Delete") }
}
