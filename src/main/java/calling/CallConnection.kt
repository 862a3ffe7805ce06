package calling

import android.telecom.Connection

/**
 * Telecom's side of one Solvidor call: answering or rejecting it in the system call UI reaches
 * the SDK through [manager].
 */
class CallConnection(val manager: CallManager) : Connection() {

    override fun onAnswer() {
        manager.voiceClient.answer(manager.pendingCallId ?: "", CallActionCallback(manager, 1))
    }

    override fun onReject() {
        manager.voiceClient.reject(manager.pendingCallId ?: "", CallActionCallback(manager, 0))
    }

    override fun onDisconnect() {
        manager.hangupActiveCall()
    }
}
