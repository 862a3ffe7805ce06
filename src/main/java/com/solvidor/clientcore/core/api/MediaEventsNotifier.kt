/*
 * Runs on MediaEventReducer updates and forwards the latest media event to the listener. It reads
 * which call was modified last. For that call, a media error is converted and reported, and RTC
 * stats are passed on with the call id.
 */
package com.solvidor.clientcore.core.api

import com.solvidor.clientcore.core.actions.MediaErrorEvent
import com.solvidor.clientcore.core.actions.RTCStatsUpdate
import com.solvidor.clientcore.core.api.errors.toSolvidorError
import com.solvidor.clientcore.core.reducers.call.MediaEventReducer
import com.solvidor.clientcore.core.reducers.call.MediaEventState

internal class MediaEventsNotifier(
    private val voiceAPI: VoiceAPIImpl
) : () -> Unit {
    override operator fun invoke() {
        val mediaEventState =
            voiceAPI.store.getState(MediaEventReducer::class) as MediaEventState
        // If no call has been modified yet, there is nothing to report.
        val callId = mediaEventState.lastModified
            ?: return
        // Other event types produce no listener call, and a null listener skips both branches.
        when (val mediaEvent = mediaEventState.mediaEvents[callId]) {
            is MediaErrorEvent ->
                voiceAPI._listener?.onCallMediaError(callId, mediaEvent.error.toSolvidorError())

            is RTCStatsUpdate ->
                voiceAPI._listener?.onRtcStatsUpdate(mediaEvent.rtcStats, callId)

            else -> return
        }
    }
}
