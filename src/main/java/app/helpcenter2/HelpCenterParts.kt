/*
 * The help center's composables and helpers are gathered here. The FAQ dialog is the main path. It
 * requests the FAQ list in a LaunchedEffect, keeping a loading flag and the list in remembered
 * state. It hands both states, with the support number and title, to ProfileContent and runs the
 * content that call returns inside a Dialog's Surface. The other pieces wrap a settings row, draw
 * an icon tile or a spinner, or open a WhatsApp chat with the support number.
 */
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
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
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
import app.helpcenter.HelpCenterViewModel
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.window.Dialog
import androidx.hilt.navigation.compose.hiltViewModel
import com.gartenia.callerid.data.ResourceSuccess
import com.gartenia.callerid.model.helpCenter.FAQuestion
import app.ui.screens.AppUtils
import app.ui.screens2.shareViaWhatsApp

/** The help center's card row: AppUtils.SettingsItem, whose second flag shows the leading icon and eighth the arrow. */
@Composable
fun ClickableCard(
    icon: ImageVector,
    showIcon: Boolean = false,
    title: String,
    fontWeight: FontWeight = FontWeight.Bold,
    subtitle: String? = null,
    iconSize: Dp = 25.dp,
    iconTint: Color = Color.Unspecified,
    showArrow: Boolean = false,
    onClick: () -> Unit
) {
    // Size and tint go over as raw numbers: the Dp's float value and the Color's packed value as a
    // Long. The click is wrapped in cc.a_2. The last argument is 0x40 only when the tint is
    // Color.Unspecified, and 0 otherwise.
    AppUtils.SettingsItem(
        icon, showIcon, title, fontWeight, subtitle, iconSize.value, iconTint.value.toLong(), showArrow,
        cc.a_2 { onClick() }, currentComposer, 0, if (iconTint == Color.Unspecified) 0x40 else 0
    )
}

@Composable
fun FeatureIconItem(icon: ImageVector, title: String, onClick: () -> Unit) {
    // The whole width is the click target. There is 8 dp of padding inside the clickable area and
    // 4 dp between the 32 dp icon and the centred title.
    Column(
        modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).padding(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(4.dp)
    ) {
        // The title doubles as the icon's content description.
        Icon(icon, contentDescription = title, modifier = Modifier.size(32.dp), tint = MaterialTheme.colorScheme.primary)
        Text(title, textAlign = TextAlign.Center, style = MaterialTheme.typography.bodySmall)
    }
}

fun headerIcon(): ImageVector = Icons.Filled.SupportAgent

fun openSupport(text: String, context: Context, supportNumber: State<String>) {
    // The number is read from the State when this runs, so each call uses its current value.
    shareViaWhatsApp(context, text, "", supportNumber.value)
}

@Composable
fun ProgressIndicatorContent() {
    // The spinner is centred in a full-width box with 24 dp of padding.
    Box(modifier = Modifier.fillMaxWidth().padding(24.dp), contentAlignment = Alignment.Center) {
        CircularProgressIndicator()
    }
}

/**
 * dialogs.SupportDialog: the FAQ list (ProfileContent kind 0), loaded from the help API's faq route,
 * with the row that opens a WhatsApp chat with [supportNumber]. A null [helpCenterViewModel] takes
 * the screen's own.
 */
@Composable
@Suppress("UNCHECKED_CAST")
fun SupportDialog(viewModel: UserViewModel, helpCenterViewModel: HelpCenterViewModel?, supportNumber: String, onDismiss: () -> Unit) {
    val context = LocalContext.current
    // A passed model wins; otherwise hiltViewModel supplies one from the current
    // ViewModelStoreOwner.
    val model = helpCenterViewModel ?: hiltViewModel()
    // The language falls back to "ar" when the call yields no locale.
    val language = e9.k_2.N(currentComposer)?.language ?: "ar"
    val loading = remember { mutableStateOf(true) }
    val faqs = remember { mutableStateOf(emptyList<FAQuestion>()) }
    // The effect is keyed on the model, so the request runs when the dialog enters composition and
    // again only if a different model is passed. A user not yet loaded sends id 0 and empty
    // credentials.
    LaunchedEffect(model) {
        val user = viewModel.getUserLiveData().value
        val result = model.repository.getHelpFaq(user?.user_id ?: 0, user?.api_key ?: "", user?.device_id ?: "", language)
        // Only a ResourceSuccess replaces the list, and null data becomes an empty list. Any other
        // result leaves the list empty, but loading still turns false.
        if (result is ResourceSuccess<*>) faqs.value = (result.data as List<FAQuestion>?).orEmpty()
        loading.value = false
    }
    val helpCenter = stringResource(2131820907)
    Dialog(onDismissRequest = onDismiss) {
        Surface(shape = RoundedCornerShape(16.dp)) {
            // The states go in as state objects, not as their current values. The lambda
            // ProfileContent returns is invoked here inside the Surface.
            ProfileContent(
                0, loading, context, faqs, RoundedCornerShape(12.dp), isSystemInDarkTheme(), supportNumber, helpCenter,
                false, null, null, null, null, null, null
            )()
        }
    }
}
