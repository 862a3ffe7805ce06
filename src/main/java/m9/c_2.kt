package m9

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Sms
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.ui.CenteredIcon

/** VerifyNumberScreen's header content: a message icon in the middle of the header. */
object c_2 {
    @JvmField
    val a: @Composable () -> Unit = { CenteredIcon(Icons.Filled.Sms, Color.White) }
}
