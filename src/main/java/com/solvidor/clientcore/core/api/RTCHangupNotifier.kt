/*
 * Reports a hangup with the hangup's quality and the reason held in the shared reference; the
 * reason is read at call time and falls back to remoteHangup when it is null.
 */
package com.solvidor.clientcore.core.api

import com.solvidor.clientcore.core.actions.RTCHangup
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

internal class RTCHangupNotifier(private val hangup: RTCHangup, private val reason: Ref.ObjectRef<HangupReason?>) :
    Lambda<Unit>(2), (VoiceClientListener, String) -> Unit {
    override fun invoke(listener: VoiceClientListener, callId: String) {
        listener.onCallHangup(callId, hangup.quality, reason.element ?: HangupReason.remoteHangup)
    }
}
