/*
 * Lays out a notification card's icon and then its centered text, each padded. No Column or Row
 * wraps them here, so whatever layout the caller supplies decides how the two are arranged.
 */
package app.ui.notifications

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

/** A notification card's body: its tag's icon over its text. */
@Composable
fun NotificationBody(icon: ImageVector, text: String) {
    Icon(icon, contentDescription = null, modifier = Modifier.padding(top = 12.dp))
    Text(text, modifier = Modifier.padding(12.dp), textAlign = TextAlign.Center)
}
