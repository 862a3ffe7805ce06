/*
 * Callbacks from a media client, each tagged with a string id: connection state changes, media
 * errors and RTC stats.
 */
package com.solvidor.clientcore.core.middlewares.media

import com.solvidor.clientcore.core.api.errors.MediaClientError
import com.solvidor.clientcore.core.reducers.call.RTCStats

interface MediaClientDelegate {
    fun onConnectionChange(id: String, state: MediaConnectionState)
    fun onMediaError(id: String, error: MediaClientError)
    fun onRtcStats(id: String, rtcStats: RTCStats)
}
