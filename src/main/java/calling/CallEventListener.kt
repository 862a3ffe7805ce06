/*
 * Bridges the voice client's three-argument callbacks to app state, with kind choosing what a
 * single listener type does so it can serve both as the invite listener and as a hangup listener.
 * An invite marks a call as in progress, records the call id and caller on the manager, and asks
 * Telecom to add an incoming call on the manager's phone account. A hangup on the manager
 * disconnects and destroys its current connection and clears the in-call flag. A hangup on the
 * overlay service only stops that service.
 */
package calling

import android.os.Bundle
import android.telecom.DisconnectCause
import app.functions.TernaryFunction
import com.gartenia.callerid.androidServices.CallingOverlayService
import com.solvidor.clientcore.core.api.HangupReason
import com.solvidor.clientcore.core.conversation.RTCQuality
import com.solvidor.clientcore.core.conversation.VoiceChannelType

/**
 * Shared listener for Solvidor call events; [kind] selects incoming invite (0),
 * hangup on the call manager (1) or hangup on the overlay service (other).
 */
class CallEventListener(val kind: Int, val target: Any) : TernaryFunction {
    override fun invoke(
        firstArg: Any?,
        secondArg: Any?,
        thirdArg: Any?
    ) : Any {
        // Every kind casts the first argument to the call id, so a non-String there throws
        // ClassCastException before any branch runs.
        val callId: String = firstArg as String
        when (kind) {
            0 -> {
                val caller: String = secondArg as String
                val type: VoiceChannelType = thirdArg as VoiceChannelType
                // Set before the permission check, so the flag is already true whether or not
                // Telecom accepts the call.
                CallManager.inCall = true
                val ref = target as CallManager
                val tel = ref.telecomManager
                val acct = ref.phoneAccountHandle
                // When Telecom does not permit an incoming call on this account, nothing is
                // recorded and no call is added.
                if (tel.isIncomingCallPermitted(acct)) {
                    ref.pendingCallId = callId
                    val extras = Bundle()
                    // The caller goes both into the extras under "from" and onto the manager's
                    // callerId.
                    extras.putString("from", caller)
                    ref.callerId = caller
                    ref.telecomManager.addNewIncomingCall(acct, extras)
                }
                return Unit
            }
            1 -> {
                val quality: RTCQuality = secondArg as RTCQuality
                val reason: HangupReason = thirdArg as HangupReason
                val ref = target as CallManager
                // Both calls are skipped when no connection is attached, and the connection field
                // itself is not cleared here.
                ref.connection?.setDisconnected(DisconnectCause(DisconnectCause.LOCAL))
                ref.connection?.destroy()
                try {
                    CallManager.inCall = false
                } catch (illegal: IllegalArgumentException) {
                }
                return Unit
            }
            else -> {
                val quality: RTCQuality = secondArg as RTCQuality
                val reason: HangupReason = thirdArg as HangupReason
                val svc = target as CallingOverlayService
                svc.stopSelf()
                return Unit
            }
        }
    }
}
