/*
 * Converts the stored status string with LegStatus.valueOf, so a name with no matching constant
 * throws, and passes the result to onLegStatusUpdate.
 */
package com.solvidor.clientcore.core.api

import kotlin.jvm.internal.Lambda

internal class LegStatusUpdateNotifier(private val legId: String, private val status: String) :
    Lambda<Unit>(2), (VoiceClientListener, String) -> Unit {
    override fun invoke(listener: VoiceClientListener, callId: String) {
        listener.onLegStatusUpdate(callId, legId, LegStatus.valueOf(status))
    }
}
