/*
 * Sends an event by POST to a conversation's events endpoint that switches earmuff audio on for
 * one leg, then decodes the server's reply into LegEarmuffEnable.
 */
package com.solvidor.clientcore.core.actions

import com.solvidor.clientcore.core.middlewares.http.CSEndPoints
import com.solvidor.clientcore.core.middlewares.http.HTTPClient
import kotlinx.serialization.Serializable
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

internal data class LegEarmuffEnableRequest(
    val conversationId: String,
    val legId: String,
    val memberId: String
): ApiRequest {
    override val path: CSEndPoints = CSEndPoints.ConversationEvents(conversationId)
    override val verb = HTTPClient.HTTPMethod.POST

    /**
     * Serialises the event envelope with memberId as both sender and recipient, and the caller's
     * session id as originating_session.
     */
    override fun encode(encoder: Json, originatingSessionId: String) =
        encoder.encodeToString(Body(
            "audio:earmuff:on", memberId, memberId,
            originatingSessionId, LegEarmuffEnableBody(legId)
        ))

    override fun decode(data: String, decoder: Json): ApiResponse =
        decoder.decodeFromString<LegEarmuffEnable>(data)

    /**
     * Nested under the envelope's body key, rtc_id carries the leg id.
     */
    @Serializable
    data class LegEarmuffEnableBody(val rtc_id: String)

    @Serializable
    class Body(
        val type: String, val from: String, val to: String,
        val originating_session: String, val body: LegEarmuffEnableBody
    )
}
