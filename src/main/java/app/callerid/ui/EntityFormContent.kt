/*
 * Draws a full-width button whose colors and enabled state come from the caller, with a label row
 * that places the trailing content after the text. A tap runs onClick.
 */
package app.callerid.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/** A form's submit button: its text, then the trailing content (a progress spinner while it submits). */
@Composable
fun EntityFormContent(
    infoText: String,
    onClick: () -> Unit,
    containerColor: Color,
    contentColor: Color,
    trailingContent: @Composable () -> Unit,
    enabled: Boolean
) {
    Button(
        onClick = onClick,
        modifier = Modifier.fillMaxWidth(),
        enabled = enabled,
        colors = ButtonDefaults.buttonColors(containerColor = containerColor, contentColor = contentColor)
    ) {
        // Centres the text and the trailing content vertically, so a spinner lines up with the
        // label.
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(infoText)
            trailingContent()
        }
    }
}
