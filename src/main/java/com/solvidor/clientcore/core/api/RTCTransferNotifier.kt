/*
 * Reports a transfer when the listener's call id equals the stored leg id; for any other call it
 * reports that leg as answered instead.
 */
package com.solvidor.clientcore.core.api

import kotlin.jvm.internal.Lambda

internal class RTCTransferNotifier(private val legId: String, private val conversationId: String) :
    Lambda<Unit>(2), (VoiceClientListener, String) -> Unit {
    override fun invoke(listener: VoiceClientListener, callId: String) {
        if (callId == legId) {
            listener.onCallTransfer(callId, conversationId)
        } else {
            listener.onLegStatusUpdate(callId, legId, LegStatus.answered)
        }
    }
}
