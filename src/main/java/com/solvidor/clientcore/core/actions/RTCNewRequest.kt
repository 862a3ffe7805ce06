/*
 * Builds the POST request that sends an SDP offer for conversation cid, tagged with sender mid and
 * the caller's session id, and decodes the reply as RTCNew.
 */
package com.solvidor.clientcore.core.actions

import kotlinx.serialization.encodeToString
import com.solvidor.clientcore.core.middlewares.http.CSEndPoints
import com.solvidor.clientcore.core.middlewares.http.HTTPClient
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

internal data class RTCNewRequest(
    val cid: String,
    val mid: String,
    val sdp: String
) : ApiRequest {

    /**
     * The endpoint is built from cid when the request is created, so each instance targets its own
     * conversation.
     */
    override val path: CSEndPoints = CSEndPoints.RtcNew(cid)
    override val verb: HTTPClient.HTTPMethod = HTTPClient.HTTPMethod.POST

    override fun decode(data: String, decoder: Json): ApiResponse =
        decoder.decodeFromString<RTCNew>(data)

    /**
     * The nesting yields JSON shaped as originating_session, from, and body.offer.sdp, with
     * property names used unchanged as keys.
     */
    override fun encode(encoder: Json, originatingSessionId: String): String =
        encoder.encodeToString(
            Body(
                originating_session = originatingSessionId,
                from = mid,
                body = RtcNewBody(RtcNewOffer(sdp))
            )
        )

    @Serializable
    class Body(
        val originating_session: String,
        val from: String,
        val body: RtcNewBody,
    )

    @Serializable
    data class RtcNewBody(
        val offer: RtcNewOffer,
    )

    @Serializable
    data class RtcNewOffer(
        val sdp: String,
    )
}
