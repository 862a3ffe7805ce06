/*
 * Toggles either mute on the active call (kind 0) or speaker output (any other kind). In both
 * cases a Boolean Compose state is kept in step. The mute path reads the session's paused flag to
 * decide the direction. The speaker path uses communication devices on API 31 and above, and the
 * speakerphone flag below that.
 */
package app.overlay

import android.media.AudioManager
import android.os.Build
import android.util.Log
import androidx.compose.runtime.MutableState
import calling.MuteCallback
import com.gartenia.callerid.androidServices.CallingOverlayService

class SpeakerToggle(
    val service: CallingOverlayService,
    val state: MutableState<Boolean>,
    val kind: Int,
) : Function0<Any?> {
    override operator fun invoke(): Any? =
        when (kind) {
            0 -> {
                // The state flips first and regardless of the session. With no call session, only
                // the state changes.
                state.value = !state.value
                service.callSession?.let { manager ->
                    val paused = manager.paused
                    val client = manager.voiceClient
                    // A paused session is unmuted and any other is muted. An absent call id is
                    // sent as "".
                    if (paused) {
                        client.unmute(
                            manager.activeCallId ?: "",
                            MuteCallback(manager, 1),
                        )
                    } else {
                        client.mute(
                            manager.activeCallId ?: "",
                            MuteCallback(manager, 2),
                        )
                    }
                }
                Unit
            }
            else -> {
                val audioManager = service.getSystemService("audio") as AudioManager
                if (Build.VERSION.SDK_INT >= 31) {
                    Log.d("Speaker", "Trying to change the speaker with API 31+")
                    // Switch between the earpiece (type 1) and the built-in speaker (type 2)
                    val type =
                        if (audioManager.communicationDevice?.type == 2) {
                            1
                        } else {
                            2
                        }
                    // If no device of the wanted type is available, nothing is switched and the
                    // state is left as it was.
                    val target =
                        audioManager.availableCommunicationDevices.firstOrNull { info ->
                            info.type == type
                        }
                    if (target != null) {
                        audioManager.setCommunicationDevice(target)
                        Log.d("Speaker", "Speaker changed to $target")
                        // The state ends true only when the built-in speaker was selected.
                        state.value = type == 2
                    } else {
                        Log.d("Speaker", "Speaker change failed, target device was null")
                    }
                } else {
                    Log.d("Speaker", "Trying to change the speaker with old API")
                    // The speakerphone is set from the old state and then the state is flipped, so
                    // the two end up matching.
                    audioManager.isSpeakerphoneOn = !state.value
                    state.value = !state.value
                }
                Unit
            }
        }
}
