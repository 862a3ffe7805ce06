package app.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp

/**
 * One row of the settings page (SettingsScreen calls it as e9.k_2.p): icon, title and optional
 * subtitle, then the trailing content, and a switch showing [checkedState] when [hasSwitch]. The
 * row clicks through [onClick] while [enabled].
 */
@Composable
fun SettingsOptionRow(
    icon: ImageVector,
    title: String,
    subtitle: String? = null,
    hasSwitch: Boolean = false,
    onCheckedChange: ((Boolean) -> Unit)? = null,
    trailing: (@Composable () -> Unit)? = null,
    enabled: Boolean,
    onClick: () -> Unit,
    checkedState: MutableState<*>? = null,
) {
    Row(
        Modifier.fillMaxWidth().clickable(enabled = enabled, onClick = onClick).padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(icon, contentDescription = null)
        Spacer(Modifier.width(16.dp))
        Column(Modifier.weight(1f)) {
            Text(title, style = MaterialTheme.typography.bodyLarge)
            if (subtitle != null) {
                Text(subtitle, style = MaterialTheme.typography.bodySmall)
            }
        }
        trailing?.invoke()
        if (hasSwitch) {
            // The row's switch turns its own state, then tells onCheckedChange.
            Switch(checked = checkedState?.value as? Boolean ?: false, onCheckedChange = { checked ->
                @Suppress("UNCHECKED_CAST") val state = checkedState as MutableState<Boolean>?
                state?.value = checked
                onCheckedChange?.invoke(checked)
            })
        }
    }
}
