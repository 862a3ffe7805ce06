/*
 * Renders a call's details view and a recording player bar. Each public constructor of
 * CallDetailsLambda captures the arguments of one of the two private composables and records which
 * one in kind; invoking the instance composes that one with the captured values. The details view
 * shows name, number, duration, date and time, and, only when the call has a non-empty recording
 * URL, a summary heading, a share row and a button that opens the transcript activity. The player
 * bar drives an ExoPlayer supplied by the caller and shares MutableState objects with the caller:
 * its buttons and slider write isPlaying, isMuted and progress, while position and duration are
 * only read.
 */
package app.ui.screens

import android.content.Context
import android.content.Intent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedIconButton
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.media3.exoplayer.ExoPlayer
import app.ui.screens2.CallerIdScreensKtHelpers.isDarkTheme
import com.gartenia.callerid.R
import com.gartenia.callerid.model.secondnumber.CallLog
import app.callerid.ui.CallerIdComposablesKt.ActionButton
import app.callerid.ui.DateFormats.formatDate as formatDateLong
import app.callerid.ui.DateFormats.formatTime
import java.util.Locale
import app.ui.theme.ButtonColor
import app.ui.theme.PlayerColor

/**
 * Private helper composable for displaying call details.
 */
@Composable
private fun CallDetails(
    onBack: () -> Unit,
    selectedCall: CallLog,
    context: Context,
    contactNumber: String,
    icon: ImageVector,
    subtextColor: Color,
    contactName: String,
    locale: Locale,
) {
    // Everything in the details view sits in one column that scrolls vertically with its own
    // remembered scroll state, so long content stays reachable on small screens.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState())
            .padding(start = 10.dp, end = 10.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        com.bumptech.glide.c_2.l(0, 0, 6, currentComposer, onBack, null)
        // The summary heading appears only when recording_url is non-null and not empty; the same
        // test at the later recording block keeps the heading and the recording actions shown or
        // hidden together.
        selectedCall.recording_url?.takeIf { it.isNotEmpty() }?.let {
            Text(
                stringResource(R.string.ai_summary),
                style = MaterialTheme.typography.titleLarge.copy(fontSize = 20.sp, fontWeight = FontWeight(700)),
            )
        }
        Column(
            modifier = Modifier.padding(start = 6.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Row {
                // A null contact name renders as an empty text rather than failing.
                Text(
                    selectedCall.contact_name.orEmpty(),
                    modifier = Modifier.padding(end = 14.dp),
                    style = MaterialTheme.typography.titleLarge.copy(fontSize = 16.sp, fontWeight = FontWeight(700)),
                )
                // The number is always laid out left to right
                CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
                    CallerNumber(selectedCall)
                }
            }
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The icon is tinted with the same subtextColor as the duration text beside it.
                Icon(icon, "Call Details", Modifier.size(16.dp), subtextColor)
                // The format gets contactName, whole minutes and leftover seconds, so a duration
                // of 125 seconds gives 2 and 5, and a null duration is treated as 0, giving 0 and
                // 0.
                Text(
                    stringResource(
                        R.string.duration,
                        contactName,
                        (selectedCall.duration_in_seconds ?: 0) / 60,
                        (selectedCall.duration_in_seconds ?: 0) % 60
                    ),
                    modifier = Modifier.padding(start = 6.dp),
                    style = MaterialTheme.typography.titleLarge.copy(
                        color = subtextColor,
                        fontSize = 12.sp,
                        fontWeight = FontWeight(400)
                    ),
                )
            }
            Row {
                // Date and time are both derived from the same created_at string with the given
                // locale; a null created_at is passed on as an empty string.
                Text(
                    formatDateLong(selectedCall.created_at.orEmpty(), locale),
                    modifier = Modifier.padding(end = 14.dp),
                    style = MaterialTheme.typography.titleLarge.copy(
                        color = subtextColor,
                        fontSize = 14.sp,
                        fontWeight = FontWeight(400)
                    ),
                )
                Text(
                    formatTime(selectedCall.created_at.orEmpty(), locale),
                    style = MaterialTheme.typography.titleLarge.copy(
                        color = subtextColor,
                        fontSize = 14.sp,
                        fontWeight = FontWeight(400)
                    ),
                )
            }
            Spacer(Modifier.height(8.dp))
        }
        selectedCall.recording_url?.takeIf { it.isNotEmpty() }?.let {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 8.dp, vertical = 14.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The share control gets the recording URL as its file path; its color follows the
                // theme, PlayerColor in dark theme and a fixed color otherwise.
                ShareIcon(
                    filePath = selectedCall.recording_url,
                    context = context,
                    color = if (isDarkTheme()) PlayerColor else Color(0xFFEDEDED),
                    false
                )
            }
            // Opens RecordingTranscriptActivity with the recording URL under the "url" extra and
            // contactNumber under the "callId" extra; these two keys are all the activity receives
            // from here.
            ActionButton(
                text = stringResource(R.string.recording_transcript),
                onClick = {
                    context.startActivity(
                        Intent(
                            context,
                            RecordingTranscriptActivity::class.java
                        )
                            .putExtra("url", selectedCall.recording_url)
                            .putExtra("callId", contactNumber)
                    )
                },
                color = ButtonColor,
                contentColor = Color.White,
            )

            Spacer(modifier = Modifier.height(20.dp))
        }
    }
}

/**
 * Player bar for a call recording: play button, seek slider, second toggle button and elapsed/total time.
 */
@Composable
private fun AudioPlayerControls(
    backgroundColor: Color,
    isLoading: MutableState<Boolean>,
    exoPlayer: ExoPlayer,
    isPlaying: MutableState<Boolean>,
    progress: MutableState<Float>,
    duration: MutableState<Long>,
    isMuted: MutableState<Boolean>,
    position: MutableState<Long>,
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // While loading, only the spinner is shown; the controls and the time text are both hidden
        // until isLoading turns false.
        if (isLoading.value) {
            CircularProgressIndicator(color = MaterialTheme.colorScheme.onBackground)
        } else {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(16.dp))
                    .background(backgroundColor)
                    .padding(8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Play or pause follows the player's own isPlaying rather than the state; the
                // state is then flipped, and PlayPauseIcon is given that state to draw from.
                IconButton(
                    onClick = {
                        if (exoPlayer.isPlaying) exoPlayer.pause() else exoPlayer.play()
                        isPlaying.value = !isPlaying.value
                    }
                ) {
                    PlayPauseIcon(isPlaying)
                }
                // The slider works on a 0 to 1 fraction of the track; dragging only updates
                // progress, and the player seeks once when the drag ends, to progress times
                // duration in milliseconds, so 0.25 of an 80000 ms track seeks to 20000 ms.
                Slider(
                    value = progress.value,
                    onValueChange = { progress.value = it },
                    modifier = Modifier
                        .weight(1f)
                        .height(4.dp),
                    onValueChangeFinished = {
                        exoPlayer.seekTo((progress.value * duration.value).toLong())
                    },
                    colors = SliderDefaults.colors(
                        thumbColor = MaterialTheme.colorScheme.onBackground,
                        activeTrackColor = MaterialTheme.colorScheme.onBackground,
                        inactiveTrackColor = MaterialTheme.colorScheme.onBackground.copy(alpha = 0.3f),
                    ),
                )
                // The state is flipped first and the volume is set from the new value, so muted
                // means volume 0 and unmuted restores full volume 1.
                OutlinedIconButton(
                    onClick = {
                        isMuted.value = !isMuted.value
                        exoPlayer.volume = if (isMuted.value) 0f else 1f
                    }
                ) {
                    MuteIcon(isMuted)
                }
            }
            // Shows elapsed and total time as position/duration, each passed through
            // formatDuration.
            Text(
                "${formatDuration(position.value)}/${formatDuration(duration.value)}",
                modifier = Modifier.padding(top = 8.dp),
                color = MaterialTheme.colorScheme.onBackground,
                fontSize = 12.sp,
                fontWeight = FontWeight(600),
            )
        }
    }
}

/**
 * Packs the arguments of one of the two composables above into a single object that can be called
 * with no arguments; the primary constructor is private, so instances come only from the two
 * constructors below, and color serves as the subtext color for details and the background for the
 * player.
 */
class CallDetailsLambda private constructor(
    // 0: call details, 1: recording player controls
    val kind: Int,
    val color: Color,
    val onBack: (() -> Unit)? = null,
    val selectedCall: CallLog? = null,
    val context: Context? = null,
    val contactNumber: String? = null,
    val icon: ImageVector? = null,
    val contactName: String? = null,
    val locale: Locale? = null,
    val isLoading: MutableState<Boolean>? = null,
    val exoPlayer: ExoPlayer? = null,
    val isPlaying: MutableState<Boolean>? = null,
    val progress: MutableState<Float>? = null,
    val duration: MutableState<Long>? = null,
    val isMuted: MutableState<Boolean>? = null,
    val position: MutableState<Long>? = null,
) {
    /**
     * Builds the player variant: kind is set to 1 and every details-only field stays null.
     */
    constructor(
        backgroundColor: Color,
        isLoading: MutableState<Boolean>,
        exoPlayer: ExoPlayer,
        isPlaying: MutableState<Boolean>,
        progress: MutableState<Float>,
        duration: MutableState<Long>,
        isMuted: MutableState<Boolean>,
        position: MutableState<Long>,
    ) : this(
        kind = 1,
        color = backgroundColor,
        isLoading = isLoading,
        exoPlayer = exoPlayer,
        isPlaying = isPlaying,
        progress = progress,
        duration = duration,
        isMuted = isMuted,
        position = position,
    )

    /**
     * Builds the details variant: kind is set to 0, subtextColor is kept in color, and every
     * player-only field stays null.
     */
    constructor(
        onBack: () -> Unit,
        selectedCall: CallLog,
        context: Context,
        contactNumber: String,
        icon: ImageVector,
        subtextColor: Color,
        contactName: String,
        locale: Locale,
    ) : this(
        kind = 0,
        color = subtextColor,
        onBack = onBack,
        selectedCall = selectedCall,
        context = context,
        contactNumber = contactNumber,
        icon = icon,
        contactName = contactName,
        locale = locale,
    )

    @Composable
    operator fun invoke() {
        // Any kind other than 0 goes to the player, though only 0 and 1 can be set by the
        // constructors.
        when (kind) {
            // The non-null assertions hold because kind 0 is set only by the details constructor,
            // which fills every field read here; the player branch relies on the same pairing with
            // the other constructor.
            0 -> CallDetails(
                onBack!!,
                selectedCall!!,
                context!!,
                contactNumber!!,
                icon!!,
                color,
                contactName!!,
                locale!!
            )
            else -> AudioPlayerControls(
                color,
                isLoading!!,
                exoPlayer!!,
                isPlaying!!,
                progress!!,
                duration!!,
                isMuted!!,
                position!!
            )
        }
    }
}
