package app.ui.screens2

import android.content.Context
import android.net.Uri
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Info
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.pager.PagerState
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.navigation.NavController
import app.call.VoiceViewModel
import app.search.SearchViewModel
import app.secondnumber.SecondNumberViewModel
import app.ui.numbers.UserViewModel
import com.gartenia.callerid.R
import kotlinx.coroutines.CoroutineScope

/** HelpScreenContent's close button icon. */
@Composable
fun HelpCloseIcon() {
    Icon(Icons.Filled.Close, contentDescription = "close")
}

/** The free-text answer's hint. */
@Composable
fun OtherQuestionPlaceholder() {
    Text(stringResource(R.string.help_other_reason_hint), color = Color.Gray)
}

/** A dashed rounded outline drawn behind the content. */
fun Modifier.dashedBorder(cornerRadius: Dp, color: Color): Modifier = drawBehind {
    drawRoundRect(
        color = color,
        cornerRadius = CornerRadius(cornerRadius.toPx()),
        style = Stroke(width = 1.dp.toPx(), pathEffect = PathEffect.dashPathEffect(floatArrayOf(10f, 10f)))
    )
}

/** The screen's main button, full width in [color]. */
@Composable
fun ButtonComponent(text: String, onClick: () -> Unit, color: Color, enabled: Boolean) {
    Button(
        onClick = onClick, enabled = enabled, modifier = Modifier.fillMaxWidth(),
        colors = ButtonDefaults.buttonColors(containerColor = color, contentColor = Color.White)
    ) { Text(text) }
}

/** A dialog shown while [showDialog] is true: icon, title, message and the given buttons. */
@Composable
fun DialogComponent(
    title: String,
    message: String,
    messageColor: Color,
    content: @Composable () -> Unit,
    icon: @Composable () -> Unit,
    showDialog: MutableState<Boolean>
) {
    if (showDialog.value) {
        AlertDialog(
            onDismissRequest = { showDialog.value = false },
            confirmButton = content,
            icon = icon,
            title = { Text(title) },
            text = { Text(message, color = messageColor) }
        )
    }
}

/** The leave dialog's icon. */
@Composable
fun HelpDialogIcon() {
    Icon(Icons.Filled.Info, contentDescription = null)
}

/** The leave dialog's buttons: cancel closes it, continue goes on to the goodbye screen. */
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
    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
        TextButton(onClick = { showDialog.value = false }) { Text(stringResource(android.R.string.cancel)) }
        TextButton(onClick = {
            showDialog.value = false
            navController.navigate("WeAreSorryForYouToGoneScreen")
        }) { Text(stringResource(R.string.help_leave_confirm)) }
    }
}

/** Loads [videoPath] into the player, looping, and starts it when [autoPlay]. */
fun setUpVideoPlayer(videoPath: String, context: Context, player: ExoPlayer, autoPlay: Boolean) {
    player.setMediaItem(MediaItem.fromUri(Uri.parse(videoPath)))
    player.repeatMode = Player.REPEAT_MODE_ALL
    player.playWhenReady = autoPlay
    player.prepare()
}
