/*
 * Binds a leg id and a mute flag, then reports them together with the given call id through the
 * listener's onMuteUpdate.
 */
package com.solvidor.clientcore.core.api

import kotlin.jvm.internal.Lambda

internal class AudioMuteUpdateNotifier(private val legId: String, private val isMuted: Boolean) :
    Lambda<Unit>(2), (VoiceClientListener, String) -> Unit {
    override fun invoke(listener: VoiceClientListener, callId: String) {
        listener.onMuteUpdate(callId, legId, isMuted)
    }
}
