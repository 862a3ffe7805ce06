package app.ui.screens

import android.content.Context
import android.content.Intent
import androidx.compose.foundation.layout.Column
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.VolumeOff
import androidx.compose.material.icons.automirrored.filled.VolumeUp
import androidx.compose.material.icons.filled.Call
import androidx.compose.material.icons.filled.Pause
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.media3.exoplayer.ExoPlayer
import app.callerid.ui4.PlayerEffectFactory
import app.callerid.ui4.setupPlayer
import app.keypad.formatNational
import app.phone.PhoneNumberHelper
import com.gartenia.callerid.model.secondnumber.CallLog
import java.util.Locale

/** The call's number in national form, as the calls log shows it. */
@Composable
fun CallerNumber(call: CallLog) {
    val region = PhoneNumberHelper.getRegionCode("+" + call.contact_number, "US")
    Text(formatNational("+" + call.contact_number, region ?: "US"))
}

/** The player's play or pause icon, after the playing state. */
@Composable
fun PlayPauseIcon(isPlaying: MutableState<Boolean>) {
    Icon(if (isPlaying.value) Icons.Filled.Pause else Icons.Filled.PlayArrow, if (isPlaying.value) "Pause" else "Play")
}

/** The player's mute icon, after the muted state. */
@Composable
fun MuteIcon(isMuted: MutableState<Boolean>) {
    Icon(if (isMuted.value) Icons.AutoMirrored.Filled.VolumeOff else Icons.AutoMirrored.Filled.VolumeUp, if (isMuted.value) "Unmute" else "Mute")
}

/** Shares the recording's link through the system's chooser. */
@Composable
fun ShareIcon(filePath: String?, context: Context, color: Color, enabled: Boolean) {
    IconButton(onClick = {
        context.startActivity(Intent.createChooser(Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, filePath), null))
    }) {
        Icon(Icons.Filled.Share, "Share", tint = color)
    }
}

/** Milliseconds as minutes and seconds, e.g. 125000 gives 2:05; an unknown (negative) time is 0:00. */
fun formatDuration(millis: Long): String {
    val seconds = millis.coerceAtLeast(0) / 1000
    return "%d:%02d".format(seconds / 60, seconds % 60)
}

/**
 * A call of the calls log with its recording: the first commit's details (CallDetailsLambda kind 0,
 * its transcript opening RecordingTranscriptActivity) over its player bar (kind 1), played by
 * setupPlayer and released by PlayerEffectFactory's disposable when the details close.
 */
@Composable
@Suppress("UNCHECKED_CAST")
fun CallRecordingDetails(call: CallLog, status: String, subtextColor: Color, locale: Locale, onBack: () -> Unit) {
    val context = LocalContext.current
    val player = remember(call.id) { ExoPlayer.Builder(context).build() }
    val isLoading = remember(call.id) { mutableStateOf(true) }
    val isPlaying = remember(call.id) { mutableStateOf(false) }
    val progress = remember(call.id) { mutableStateOf(0f) }
    val duration = remember(call.id) { mutableStateOf(0L) }
    val isMuted = remember(call.id) { mutableStateOf(false) }
    val position = remember(call.id) { mutableStateOf(0L) }
    DisposableEffect(player) { PlayerEffectFactory(player, 0)(this) as DisposableEffectResult }
    val url = call.recording_url
    if (!url.isNullOrEmpty()) LaunchedEffect(player, url) {
        setupPlayer(url, context, player, isLoading as MutableState<Any?>, duration, position as MutableState<Long?>, progress)
    }
    Column {
        CallDetailsLambda(onBack, call, context, call.id.toString(), Icons.Filled.Call, subtextColor, status, locale)()
        if (!url.isNullOrEmpty()) {
            CallDetailsLambda(subtextColor.copy(alpha = 0.1f), isLoading, player, isPlaying, progress, duration, isMuted, position)()
        }
    }
}
