package app.call

import com.solvidor.clientcore.core.api.LegStatus

/**
 * Call event listeners handed to the voice client, merged into one class.
 *
 *  0 - call hangup listener  (String callId, RTCQuality, HangupReason)
 *  1 - leg status listener   (String callId, String legId, LegStatus)
 *  2 - call invite listener  (String callId, String from, VoiceChannelType)
 */
class CallEventHandler(
    private val manager: VoiceViewModel,
    private val kind: Int,
) : (Any?, Any?, Any?) -> Unit {

    override fun invoke(arg1: Any?, arg2: Any?, arg3: Any?) {
        // Every listener passes the call id first; a null or non-String value throws before any
        // branch runs.
        val callId = arg1 as String
        when (kind) {
            0 -> {
                // Local state is cleared before deleteSession; its result (kind 2) only clears the
                // connecting flag.
                manager.sessionSource.value = null
                manager.phoneNumberSource.value = null
                manager.callStatusSource.value = CallState.ENDED
                manager.clientSource.value?.deleteSession(
                    CallCallback(manager, kind = 2)
                )
            }
            1 -> {
                // Matching on ordinal ties this to LegStatus declaration order; any fourth value
                // reaches the throwing else.
                val status = arg3 as LegStatus
                // Leg status ordinals 0..2 map to RINGING, ANSWERED and ENDED
                when (status.ordinal) {
                    0 -> {
                        manager.callStatusSource.value = CallState.RINGING
                    }
                    1 -> {
                        manager.callStatusSource.value = CallState.ANSWERED
                    }
                    2 -> {
                        manager.callStatusSource.value = CallState.ENDED
                        manager.sessionSource.value = null
                        manager.phoneNumberSource.value = null
                        manager.clientSource.value?.deleteSession(
                            CallCallback(manager, kind = 4)
                        )
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            else -> {
                // For an invite, phoneNumberSource holds the call id, and the sender (arg2) goes
                // to userIdSource.
                manager.phoneNumberSource.value = callId
                manager.callStatusSource.value = CallState.RINGING
                manager.userIdSource.value = arg2 as String
            }
        }
    }
}
