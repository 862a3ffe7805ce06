package com.solvidor.clientcore.core.middlewares.media

interface MediaClient {

    var delegate: MediaClientDelegate?

    fun enableMediaInbound(rtcId: String, offerSDP: String, closure: (String?, Exception?) -> Unit)

    fun processAnswer(id: String, sdp: String, closure: (Exception?) -> Unit)

    /**
     * Unlike enableMediaInbound, no id is passed in: the callback returns the call id with the SDP
     * offer, or an error.
     */
    fun enableMediaOutbound(closure: ((callId: String, sdpOffer: String, err: Exception?) -> Unit))

    fun getMediaConnectionState(id: String): MediaConnectionState

    /**
     * interval is a Number, so integer and fractional values both fit.
     */
    fun enableRtcStatsCollection(id: String, interval: Number, closure: (Exception?) -> Unit)

    fun enableNoiseSuppression(id: String, closure: (Exception?) -> Unit)

    fun disableNoiseSuppression(id: String, closure: (Exception?) -> Unit)

    fun disableMedia(id: String, closure: (Exception?) -> Unit)

    fun mute(id: String, closure: (Exception?) -> Unit)

    fun unmute(id: String, closure: (Exception?) -> Unit)
}
