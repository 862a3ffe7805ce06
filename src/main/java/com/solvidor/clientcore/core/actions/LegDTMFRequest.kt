/*
 * Builds the API request that sends DTMF digits on one leg of a conversation. It posts to that
 * conversation's events endpoint. `encode` wraps the digits in an "audio:dtmf" event sent from the
 * member and tagged with the caller-supplied originating session. `decode` reads the reply as
 * `LegDTMF`.
 */
package com.solvidor.clientcore.core.actions

import com.solvidor.clientcore.core.conversation.DTMFChannel
import com.solvidor.clientcore.core.middlewares.http.CSEndPoints
import com.solvidor.clientcore.core.middlewares.http.HTTPClient
import kotlinx.serialization.Serializable
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

data class LegDTMFRequest(
    val conversationId: String,
    val legId: String,
    val memberId: String,
    val digits: String) : ApiRequest {

    @Serializable
    class Body(
        val type: String,
        val from: String,
        val originating_session: String,
        val body: LegDTMFBody
    )

    @Serializable
    data class LegDTMFBody(
        val digit: String,
        val channel: DTMFChannel
    )

    /**
     * The endpoint is fixed at construction from `conversationId`, so every call targets that
     * conversation's events.
     */
    private val pathValue: CSEndPoints = CSEndPoints.ConversationEvents(conversationId)

    override val path: CSEndPoints get() = pathValue

    private val verbValue = HTTPClient.HTTPMethod.POST

    override val verb: HTTPClient.HTTPMethod get() = verbValue

    override fun decode(data: String, decoder: Json): ApiResponse {
        // The reply must deserialize as `LegDTMF`, or `decodeFromString` throws.
        return decoder.decodeFromString<LegDTMF>(data)
    }

    override fun encode(encoder: Json, originatingSessionId: String): String {
        // The whole `digits` string goes into the single `digit` field, with a channel naming
        // `legId` and type "app".
        val body = Body("audio:dtmf", memberId, originatingSessionId, LegDTMFBody(digits, DTMFChannel(legId, "app"))
        )
        return encoder.encodeToString(body)
    }

}
