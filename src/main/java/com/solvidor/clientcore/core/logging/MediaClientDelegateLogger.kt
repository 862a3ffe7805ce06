/*
 * Wraps a MediaClientDelegate. Each callback writes one log line through the adapter first, then
 * forwards the same arguments unchanged to the wrapped delegate. A line is therefore logged even
 * when the delegate throws.
 */
package com.solvidor.clientcore.core.logging

import com.solvidor.clientcore.core.api.errors.MediaClientError
import com.solvidor.clientcore.core.middlewares.media.MediaClientDelegate
import com.solvidor.clientcore.core.middlewares.media.MediaConnectionState
import com.solvidor.clientcore.core.reducers.call.RTCStats

internal class MediaClientDelegateLogger(
    private val delegate: MediaClientDelegate,
    private val logger: TopicLoggerAdapter
): MediaClientDelegate {

    override fun onConnectionChange(id: String, state: MediaConnectionState) {
        logger.d { "onConnectionChange() params: $id ${state.name}" }
        delegate.onConnectionChange(id, state)
    }

    override fun onMediaError(id: String, error: MediaClientError) {
        // Only the error's code is logged, not the whole error object.
        logger.d { "onMediaError() params: $id ${error.code}" }
        delegate.onMediaError(id, error)
    }

    override fun onRtcStats(id: String, rtcStats: RTCStats) {
        logger.v { "onRtcStats() params: $id $rtcStats" }
        delegate.onRtcStats(id, rtcStats)
    }
}
