/*
 * Runs one call-screen action on a VoiceViewModel, with kind choosing the action each time the
 * object is invoked as a no-argument function. Kinds 0, 3 and 4 pass P_2.i(vm) and a start, end or
 * reject task to E_2.x. Kinds 1 and 2 toggle mute and the speaker for the current session. Kind 5
 * clears errorSource, kind 6 requests a push token, and any other kind unregisters the id saved
 * under "deviceId" in shared preferences. The speaker toggle reports its problems through
 * vm.initError instead of throwing.
 */
package app.callerid.contacts

import android.content.Context
import android.media.AudioDeviceInfo
import android.media.AudioManager
import android.os.Build
import androidx.lifecycle.P_2
import app.call.EndCallTask
import app.call.RejectCallTask
import app.call.StartCallTask
import app.call.VoiceViewModel
import app.navigation.ConstantSupplier
import app.call.CallCallback
import com.gartenia.callerid.androidServices.solvidor.MyFirebaseMessagingService
import app.coroutines.E_2

class CallActionRunnable(val viewModel: VoiceViewModel, val kind: Int) : () -> Unit {

    override fun invoke(): Unit {
        val vm = viewModel
        when (kind) {
            0 -> {
                E_2.x(P_2.i(vm), null, null, StartCallTask(vm, null), 3)
            }
            1 -> {
                // A null session counts as empty, so without a session the mute toggle is skipped
                // silently. If clientSource holds null, the safe call also does nothing.
                if (vm.session.value.orEmpty().isNotEmpty()) {
                    // The current muted flag picks the opposite operation, and each operation gets
                    // its own CallCallback kind: 0 for unmute and 5 for mute.
                    if (vm.muted.value) {
                        vm.clientSource.value?.unmute(vm.session.value ?: "",
                            CallCallback(vm, 0)
                        )
                    } else {
                        vm.clientSource.value?.mute(vm.session.value ?: "",
                            CallCallback(vm, 5)
                        )
                    }
                }
            }
            2 -> {
                val cid = vm.session.value
                val se = vm.initError
                if (cid.orEmpty().isNotEmpty()) {
                    try {
                        val aM = vm.appContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager
                        if (Build.VERSION.SDK_INT >= 31) {
                            // Switch between the earpiece and the built-in speaker
                            val cD = aM.communicationDevice
                            // A null current device counts as not the speaker, so the toggle then
                            // moves to the speaker. Example: when the speaker is current, the
                            // target is the earpiece and speakerSource becomes false.
                            val tSpk = cD?.type == AudioDeviceInfo.TYPE_BUILTIN_SPEAKER
                            val tDev = if (tSpk)
                                AudioDeviceInfo.TYPE_BUILTIN_EARPIECE
                            else
                                AudioDeviceInfo.TYPE_BUILTIN_SPEAKER
                            // Only a device listed in availableCommunicationDevices can be
                            // selected. If no device of the target type exists, the route and
                            // speakerSource stay unchanged and an error message is set.
                            val target = aM.availableCommunicationDevices.find { it.type == tDev }
                            if (target != null) {
                                aM.setCommunicationDevice(target)
                                vm.speakerSource.value = tDev == AudioDeviceInfo.TYPE_BUILTIN_SPEAKER
                            } else {
                                se.value = "No suitable audio device found"
                            }
                        } else {
                            // Below API 31 the speakerphone flag is flipped directly, and its new
                            // value is copied into speakerSource.
                            val speakerOn = !aM.isSpeakerphoneOn
                            aM.isSpeakerphoneOn = speakerOn
                            vm.speakerSource.value = speakerOn
                        }
                    } catch (ex: Exception) {
                        // Any exception from the audio calls ends up here as an initError message
                        // instead of propagating.
                        se.value = "Failed to toggle speaker: ${ex.message}"
                    }
                } else {
                    se.value = "No active call to toggle speaker"
                }
            }
            3 -> {
                E_2.x(P_2.i(vm), null, null, EndCallTask(vm, null), 3)
            }
            4 -> {
                E_2.x(P_2.i(vm), null, null, RejectCallTask(vm, null), 3)
            }
            5 -> vm.errorSource.value = null
            // The result of the token fetch is delivered to CallCallback kind 6.
            6 -> MyFirebaseMessagingService.fetchFcmToken(CallCallback(vm, 6))
            else -> {
                // This branch does something only when a "deviceId" was saved earlier, as
                // MultiCaseLambda kinds 1 and 7 do. With no stored id, nothing is unregistered.
                // The lambda given to unregisterPushToken wraps op in a second ConstantSupplier
                // and invokes it.
                ConstantSupplier(21).let { op ->
                    vm.appContext.getSharedPreferences("solvidor_prefs", 0).getString("deviceId", null)
                        ?.let {
                            vm.unregisterPushToken(it) { ConstantSupplier(op).invoke() }
                        }
                }
            }
        }

        return Unit
    }
}
