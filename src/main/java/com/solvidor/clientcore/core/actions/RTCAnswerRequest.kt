/*
 * Describes a POST that sends an SDP answer for a call. The endpoint comes from cid and rtc_id,
 * encode wraps sdp under an answer field, and decode reads the reply as RTCAnswerResponse.
 */
package com.solvidor.clientcore.core.actions

import com.solvidor.clientcore.core.middlewares.http.CSEndPoints
import com.solvidor.clientcore.core.middlewares.http.HTTPClient
import kotlinx.serialization.Serializable
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

data class RTCAnswerRequest(
    val cid: String,
    val mid: String,
    val rtc_id: String,
    val sdp: String
): ApiRequest {

    /**
     * Set once when the request is built, so later reads always use the constructor's cid and
     * rtc_id.
     */
    override val path: CSEndPoints = CSEndPoints.RTCAnswer(cid, rtc_id)
    override val verb = HTTPClient.HTTPMethod.POST

    @Serializable
    data class RtcAnswerBody(val answer: String)

    @Serializable
    class Body(
        val originating_session: String,
        val from: String,
        val body: RtcAnswerBody
    )

    override fun decode(data: String, decoder: Json): ApiResponse =
        decoder.decodeFromString<RTCAnswerResponse>(data)

    override fun encode(encoder: Json, originatingSessionId: String): String {
        val body = RtcAnswerBody(sdp)
        /**
         * mid is sent as from, and the session id comes from the caller rather than from this
         * request.
         */
        return encoder.encodeToString(Body(originatingSessionId, mid, body))
    }
}
