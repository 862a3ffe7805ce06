/*
 * Builds a POST to the legs endpoint that carries an SDP offer, and reads the reply as a PostLeg.
 * encode nests the SDP inside Body, PostLegBody and PostLegOffer, while decode expects JSON with
 * rtc_id and sdp.
 */
package com.solvidor.clientcore.core.actions

import kotlinx.serialization.encodeToString
import com.solvidor.clientcore.core.middlewares.http.CSEndPoints
import com.solvidor.clientcore.core.middlewares.http.HTTPClient
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

data class PostLegRequest(val sdp: String) : ApiRequest {

    override val path: CSEndPoints = CSEndPoints.Legs()

    override val verb: HTTPClient.HTTPMethod = HTTPClient.HTTPMethod.POST

    /**
     * Throws a serialization exception if rtc_id or sdp is missing from the reply.
     */
    override fun decode(data: String, decoder: Json): ApiResponse =
        decoder.decodeFromString<PostLeg>(data)

    // Wraps the SDP as an "offer" inside the request body
    override fun encode(encoder: Json, originatingSessionId: String): String =
        encoder.encodeToString(Body(originatingSessionId, PostLegBody(PostLegOffer("offer", sdp))))

    /**
     * Serializes as {originating_session, body: {offer: {type, sdp}}}, with property names used as
     * JSON keys.
     */
    @Serializable
    class Body(
        val originating_session: String,
        val body: PostLegBody
    )

    @Serializable
    data class PostLegBody(val offer: PostLegOffer)

    @Serializable
    data class PostLegOffer(
        val type: String,
        val sdp: String
    )
}
