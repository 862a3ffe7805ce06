/*
 * Binds a leg id and DTMF digits so that, given a listener and a call id, it reports them through
 * onDTMFUpdate.
 */
package com.solvidor.clientcore.core.api

import kotlin.jvm.internal.Lambda

internal class AudioDTMFUpdateNotifier(private val legId: String, private val digits: String) :
    Lambda<Unit>(2), (VoiceClientListener, String) -> Unit {
    override fun invoke(listener: VoiceClientListener, callId: String) {
        listener.onDTMFUpdate(callId, legId, digits)
    }
}
