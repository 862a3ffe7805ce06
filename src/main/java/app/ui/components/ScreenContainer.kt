/*
 * Draws a single button that spans the width less 24 dp on each side, shows the title and runs
 * confirmAction on a tap. The container and content colours go straight into the Material button
 * colours.
 */
package app.ui.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** A full-width button showing [title] that runs [confirmAction], in the given colours. */
@Composable
fun ScreenContainer(title: String, confirmAction: () -> Unit, containerColor: Color, contentColor: Color) {
    Button(
        onClick = confirmAction,
        modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp),
        colors = ButtonDefaults.buttonColors(containerColor = containerColor, contentColor = contentColor)
    ) { Text(title) }
}
