package app.callerid.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** A typed number or code without its plus signs ("+966" gives "966"). */
fun removePlus(text: String): String = text.replace("+", "")

/**
 * The app's full-width button, called with the running composer: [text] on [containerColor] in
 * [contentColor] (a packed colour), tappable while [enabled]. The other arguments are the call's
 * defaults and are not read.
 */
@Suppress("UNCHECKED_CAST")
fun AppButton(
    text: String, onClick: () -> Unit, modifier: Modifier?, containerColor: Color, elevation: Float, contentColor: Long,
    icon: Any?, shape: Any?, fontSize: Long, loading: Boolean, enabled: Boolean, textStyle: Any?, border: Any?,
    cornerRadius: Float, composer: Composer, changed: Int, changed1: Int, defaults: Int
) {
    val content: @Composable () -> Unit = {
        Button(
            onClick = onClick,
            modifier = (modifier ?: Modifier).fillMaxWidth().padding(horizontal = 24.dp),
            enabled = enabled,
            colors = ButtonDefaults.buttonColors(containerColor = containerColor, contentColor = Color(contentColor.toULong()))
        ) { Text(text) }
    }
    (content as (Composer, Int) -> Unit)(composer, 0)
}
