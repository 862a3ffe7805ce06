package app.helpcenter2

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.SupportAgent
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.numbers.UserViewModel
import app.ui.screens.AppUtils
import app.ui.screens2.shareViaWhatsApp

/** The help center's card row: AppUtils.SettingsItem, whose second flag shows the leading icon and eighth the arrow. */
@Composable
fun ClickableCard(
    icon: ImageVector,
    showArrow: Boolean = false,
    title: String,
    fontWeight: FontWeight = FontWeight.Bold,
    subtitle: String? = null,
    iconSize: Dp = 25.dp,
    iconTint: Color = Color.Unspecified,
    highlighted: Boolean = false,
    onClick: () -> Unit
) {
    AppUtils.SettingsItem(
        icon, showArrow, title, fontWeight, subtitle, iconSize.value, iconTint.value.toLong(), highlighted,
        cc.a_2 { onClick() }, currentComposer, 0, if (iconTint == Color.Unspecified) 0x40 else 0
    )
}

@Composable
fun FeatureIconItem(icon: ImageVector, title: String, onClick: () -> Unit) {
    Column(
        modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).padding(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(4.dp)
    ) {
        Icon(icon, contentDescription = title, modifier = Modifier.size(32.dp), tint = MaterialTheme.colorScheme.primary)
        Text(title, textAlign = TextAlign.Center, style = MaterialTheme.typography.bodySmall)
    }
}

fun headerIcon(): ImageVector = Icons.Filled.SupportAgent

fun openSupport(text: String, context: Context, supportNumber: State<String>) {
    shareViaWhatsApp(context, text, "", supportNumber.value)
}

@Composable
fun ProgressIndicatorContent() {
    Box(modifier = Modifier.fillMaxWidth().padding(24.dp), contentAlignment = Alignment.Center) {
        CircularProgressIndicator()
    }
}

@Composable
fun SupportDialog(viewModel: UserViewModel, title: String?, supportNumber: String, onDismiss: () -> Unit) {
    val context = LocalContext.current
    val helpCenter = stringResource(2131820907)
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(title ?: stringResource(2131820851)) },
        confirmButton = {
            TextButton(onClick = {
                shareViaWhatsApp(context, helpCenter, "", supportNumber)
                onDismiss()
            }) { Text(stringResource(2131820759)) }
        },
        dismissButton = { TextButton(onClick = onDismiss) { Text(stringResource(android.R.string.cancel)) } }
    )
}
