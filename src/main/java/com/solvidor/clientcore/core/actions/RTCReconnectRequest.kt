package com.solvidor.clientcore.core.actions

import com.solvidor.clientcore.core.middlewares.http.CSEndPoints
import com.solvidor.clientcore.core.middlewares.http.HTTPClient
import kotlinx.serialization.Serializable
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

/**
 * Request to reconnect an RTC call.
 *
 * @property cid The conversation ID associated with the call.
 * @property mid The member ID sent as the sender of the reconnection.
 * @property sdp The SDP offer for the reconnection.
 * @property reconnectRtcId The RTC ID to reconnect to.
 */
data class RTCReconnectRequest(
    val cid: String,
    val mid: String,
    val sdp: String,
    val reconnectRtcId: String
) : ApiRequest {
    override val path: CSEndPoints = CSEndPoints.RtcReconnect(cid, reconnectRtcId)

    override val verb = HTTPClient.HTTPMethod.POST

    /**
     * Property names become the JSON keys, so renaming originating_session changes the payload.
     */
    @Suppress("OPT_IN_USAGE")
    @Serializable
    class Body(
        val originating_session: String,
        val from: String,
        val body: RtcReconnectBody
    )
    /**
     * Serialises as {"originating_session", "from": mid, "body": {"offer": {"sdp"}}}; the session
     * ID comes from the caller, not this request.
     */
    override fun encode(encoder: Json, originatingSessionId: String): String = encoder.encodeToString(
        Body(originatingSessionId, mid, RtcReconnectBody(RtcReconnectOffer(sdp)))
    )

    /**
     * A response that doesn't match RTCReconnect makes decodeFromString throw.
     */
    override fun decode(data: String, decoder: Json) = decoder.decodeFromString<RTCReconnect>(data)

    @Suppress("OPT_IN_USAGE")
    @Serializable
    data class RtcReconnectBody(
        val offer: RtcReconnectOffer
    )

    @Suppress("OPT_IN_USAGE")
    @Serializable
    data class RtcReconnectOffer(val sdp: String)
}
