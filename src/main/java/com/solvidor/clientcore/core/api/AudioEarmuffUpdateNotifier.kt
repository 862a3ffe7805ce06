/*
 * Binds a leg id and an earmuff flag so that any listener invoked with a call id receives them
 * through onEarmuffUpdate.
 */
package com.solvidor.clientcore.core.api

import kotlin.jvm.internal.Lambda

internal class AudioEarmuffUpdateNotifier(private val legId: String, private val earmuffStatus: Boolean) :
    Lambda<Unit>(2), (VoiceClientListener, String) -> Unit {
    override fun invoke(listener: VoiceClientListener, callId: String) {
        listener.onEarmuffUpdate(callId, legId, earmuffStatus)
    }
}
