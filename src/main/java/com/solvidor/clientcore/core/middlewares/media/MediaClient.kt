/*
 * Declares the media operations a client implementation must provide, keyed by a connection id.
 * Most operations return nothing and report completion through a callback that carries a nullable
 * MediaClientError. Inbound and outbound setup instead pass a nullable Exception and a nullable
 * String. Only getMediaConnectionState answers synchronously.
 */
package com.solvidor.clientcore.core.middlewares.media

import com.solvidor.clientcore.core.api.errors.MediaClientError

interface MediaClient {

    var delegate: MediaClientDelegate?

    fun enableMediaInbound(rtcId: String, offerSDP: String, closure: (Exception?, String?) -> Unit)

    fun processAnswer(id: String, sdp: String, closure: (MediaClientError?) -> Unit)

    /**
     * The closure's third argument is a function taking a String, which the caller can invoke to
     * pass a value back.
     */
    fun enableMediaOutbound(closure: (Exception?, String?, (String) -> Unit) -> Unit)

    /**
     * Returns the state directly rather than through a callback.
     */
    fun getMediaConnectionState(id: String): MediaConnectionState

    fun enableRtcStatsCollection(id: String, interval: Number, closure: (MediaClientError?) -> Unit)

    fun enableNoiseSuppression(id: String, closure: (MediaClientError?) -> Unit)

    fun disableNoiseSuppression(id: String, closure: (MediaClientError?) -> Unit)

    fun disableMedia(id: String, closure: (MediaClientError?) -> Unit)

    fun mute(id: String, closure: (MediaClientError?) -> Unit)

    fun unmute(id: String, closure: (MediaClientError?) -> Unit)
}
