/*
 * Gathers small Compose parts that the settings and help screens share: theme and locale lookups,
 * a sheet wrapper, icons, a player setup, a dashed outline and a coloured button. DialogComponent
 * and HelpDialogContent work as a pair around one showDialog state. The dialog is composed while
 * that state is true, and either button sets it to false. The leave button also runs
 * PurchaseStepAction with kind 5, after clearing the state.
 */
package app.ui.screens2

import android.content.Context
import android.net.Uri
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Star
import androidx.compose.material.icons.outlined.StarOutline
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.foundation.pager.PagerState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import androidx.navigation.NavController
import app.call.VoiceViewModel
import app.profile.PurchaseStepAction
import app.search.SearchViewModel
import app.secondnumber.SecondNumberViewModel
import app.ui.numbers.UserViewModel
import java.util.Locale
import kotlinx.coroutines.CoroutineScope

/** The theme and locale the settings and help screens read. */
object CallerIdScreensKtHelpers {
    /**
     * This follows the system's dark setting only.
     */
    @Composable
    fun isDarkTheme(): Boolean = isSystemInDarkTheme()

    /**
     * The first locale is the user's top preference. LocaleList yields null for an index past its
     * end, so callers must handle null.
     */
    @Composable
    fun currentLocale(): Locale? = LocalConfiguration.current.locales[0]
}

/** A bottom sheet over the screen, closed by onDismiss. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PhoneNumberSheet(skipPartiallyExpanded: Boolean, onDismiss: () -> Unit, content: @Composable () -> Unit) {
    // A swipe or scrim tap only calls onDismiss. The sheet goes away only when the caller stops
    // composing PhoneNumberSheet.
    ModalBottomSheet(onDismissRequest = onDismiss, sheetState = rememberModalBottomSheetState(skipPartiallyExpanded)) {
        content()
    }
}

/**
 * This is a getter, so the icon is looked up on every read rather than stored in a field.
 */
val FilledStarIcon: ImageVector get() = Icons.Filled.Star

val OutlinedStarIcon: ImageVector get() = Icons.Outlined.StarOutline

/** Plays the video at videoPath (a file path or an address) in player, from its start. */
fun setUpVideoPlayer(videoPath: String, context: Context, player: ExoPlayer, autoPlay: Boolean) {
    // ExoPlayer's default data source reads a scheme-less URI as a local file, so a bare path and
    // a full address both work. setMediaItem replaces any current item and resets the position to
    // the start.
    player.setMediaItem(MediaItem.fromUri(Uri.parse(videoPath)))
    // prepare has to follow setMediaItem so the new item is the one loaded.
    player.prepare()
    // With autoPlay false, the player is prepared but stays paused until playWhenReady is set.
    player.playWhenReady = autoPlay
}

@Composable
fun HelpCloseIcon() {
    // Passing null makes the icon decorative, so accessibility services skip it.
    Icon(Icons.Filled.Close, contentDescription = null)
}

@Composable
fun HelpDialogIcon() {
    Icon(Icons.Filled.Delete, contentDescription = null)
}

@Composable
fun OtherQuestionPlaceholder() {
    // This is a literal rather than a string resource, so it looks the same in every language.
    Text("...", color = Color.Gray)
}

/** A dashed rounded outline drawn behind the content. */
fun Modifier.dashedBorder(cornerRadius: Dp, color: Color): Modifier = drawBehind {
    // Converting inside the draw scope makes the radius follow screen density; for example, 8.dp
    // at density 2 gives 16px.
    val radius = cornerRadius.toPx()
    // The stroke is 1dp wide, but the dashes and gaps are 10 raw pixels each from phase 0, so
    // dashes look shorter on denser screens. The rect spans the full draw size with the stroke
    // centred on its edge, so half the stroke lies outside the bounds.
    drawRoundRect(
        color = color,
        cornerRadius = CornerRadius(radius, radius),
        style = Stroke(width = 1.dp.toPx(), pathEffect = PathEffect.dashPathEffect(floatArrayOf(10f, 10f), 0f))
    )
}

@Composable
fun ButtonComponent(text: String, onClick: () -> Unit, color: Color, enabled: Boolean) {
    // Content is white on the given colour while enabled. When disabled, ButtonDefaults' disabled
    // colours replace both the given colour and white.
    Button(
        onClick = onClick,
        modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp),
        enabled = enabled,
        shape = RoundedCornerShape(10.dp),
        colors = ButtonDefaults.buttonColors(containerColor = color, contentColor = Color.White)
    ) {
        Text(text)
    }
}

/** An alert dialog shown while showDialog holds true. */
@Composable
fun DialogComponent(
    title: String,
    message: String,
    messageColor: Color,
    content: @Composable () -> Unit,
    icon: @Composable () -> Unit,
    showDialog: MutableState<Boolean>
) {
    // Nothing is composed while the state is false. An outside tap or Back clears it through
    // onDismissRequest, and the buttons in content are expected to clear it too.
    if (showDialog.value) {
        // The whole content goes into the confirm slot and no dismiss slot is set, so the caller
        // lays out every button itself.
        AlertDialog(
            onDismissRequest = { showDialog.value = false },
            confirmButton = { content() },
            icon = icon,
            title = { Text(title) },
            text = { Text(message, color = messageColor) }
        )
    }
}

/** The leave dialog's buttons: leaving ends the voice session and opens the sign-in screen (PurchaseStepAction kind 5), cancelling closes the dialog. */
@Composable
fun HelpDialogContent(
    userState: State<*>,
    searchViewModel: SearchViewModel,
    viewModel: UserViewModel,
    navController: NavController,
    voiceViewModel: VoiceViewModel,
    appPrefs: SecondNumberViewModel,
    scope: CoroutineScope,
    pagerState: PagerState,
    showDialog: MutableState<Boolean>
) {
    // SpaceBetween puts the cancel button at the start edge and the leave button at the end.
    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
        TextButton(onClick = { showDialog.value = false }) {
            Text(stringResource(2131820675))
        }
        // Clearing the state first closes the dialog even when the action navigates away from this
        // screen.
        TextButton(onClick = {
            showDialog.value = false
            PurchaseStepAction(searchViewModel, viewModel, navController, voiceViewModel, appPrefs, scope, pagerState, userState, 5).invoke()
        }) {
            Text(stringResource(2131820732))
        }
    }
}
