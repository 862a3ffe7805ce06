/*
 * Draws two list rows: a tappable number with its label beneath, and a blocked number beside a
 * text button. Both take click handlers that return Any?, and the wrapping lambdas drop those
 * results.
 */
package app.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/** A phone number with its label under it; tapping the row runs onListClick. */
@Composable
fun ListItemRow(phoneNumber: String, contactName: String, onListClick: () -> Any?) {
    // clickable comes before padding, so the whole padded area answers a tap, not only the text.
    Column(Modifier.fillMaxWidth().clickable { onListClick() }.padding(horizontal = 16.dp, vertical = 12.dp)) {
        Text(phoneNumber, fontWeight = FontWeight.Bold)
        Text(contactName, style = MaterialTheme.typography.bodySmall)
    }
}

/** A blocked number with the button that unblocks it. */
@Composable
fun BlockedNumberButton(onClick: () -> Any?, phone: String) {
    Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
        Text(phone, Modifier.weight(1f))
        // The lambda wraps onClick and discards its result, giving TextButton the Unit callback it
        // takes.
        TextButton(onClick = { onClick() }) { Text("Unblock") }
    }
}
