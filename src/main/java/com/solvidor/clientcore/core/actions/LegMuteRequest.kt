/*
 * Describes a POST of an "audio:mute:on" event to the events endpoint of the given conversation.
 * encode wraps the leg id in a Body, and decode parses the reply text as LegMute.
 */
package com.solvidor.clientcore.core.actions

import com.solvidor.clientcore.core.middlewares.http.CSEndPoints
import com.solvidor.clientcore.core.middlewares.http.HTTPClient
import kotlinx.serialization.Serializable
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

data class LegMuteRequest(val conversationId: String, val legId: String, val memberId: String):
    ApiRequest {
    /**
     * The member id fills both from and to, and the caller's session id goes in
     * originating_session.
     */
    override fun encode(encoder: Json, originatingSessionId: String): String = encoder.encodeToString(
        Body("audio:mute:on", memberId, memberId, originatingSessionId, LegMuteBody(legId)))
    override fun decode(data: String, decoder: Json): ApiResponse =
        decoder.decodeFromString<LegMute>(data)

    override val path: CSEndPoints = CSEndPoints.ConversationEvents(conversationId)
    override val verb: HTTPClient.HTTPMethod = HTTPClient.HTTPMethod.POST

    @Serializable
    class Body(val type: String, val from: String, val to: String, val originating_session: String, val body: LegMuteBody)
    /**
     * rtc_id carries the legId that the request was built with.
     */
    @Serializable
    data class LegMuteBody(val rtc_id: String)
}
