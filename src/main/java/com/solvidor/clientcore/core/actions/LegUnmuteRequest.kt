package com.solvidor.clientcore.core.actions

import kotlinx.serialization.encodeToString
import kotlinx.serialization.Serializable

import com.solvidor.clientcore.core.middlewares.http.CSEndPoints
import com.solvidor.clientcore.core.middlewares.http.HTTPClient

/**
 * Request that unmutes a leg in a conversation.
 * It is sent as an "audio:mute:off" event with the POST method to the conversation events endpoint.
 * The body carries the member ID as sender and recipient, the originating session ID and the leg ID.
 */
internal data class LegUnmuteRequest(
    val conversationId: String,
    val legId: String,
    val memberId: String
) : ApiRequest {
    override val path = CSEndPoints.ConversationEvents(conversationId)
    override val verb = HTTPClient.HTTPMethod.POST

    /**
     * The reply is always decoded as LegUnmute.
     */
    override fun decode(data: String, decoder: ApiFormat): ApiResponse {
        return decoder.decodeFromString<LegUnmute>(data)
    }

    /**
     * The member is both sender and recipient, so the event targets the caller's own member. The
     * leg ID is sent as rtc_id.
     */
    override fun encode(encoder: ApiFormat, originatingSessionId: String): String {
        return encoder.encodeToString(
            Body(
                type = "audio:mute:off",
                from = memberId,
                to = memberId,
                originating_session = originatingSessionId,
                body = LegUnmuteBody(legId)
            )
        )
    }

    /**
     * Property names are serialized as written, so these snake_case names are the JSON keys sent
     * in the request.
     */
    @Serializable
    class Body(
        val type: String,
        val from: String,
        val to: String,
        val originating_session: String,
        val body: LegUnmuteBody,
    )

    @Serializable
    data class LegUnmuteBody(
        val rtc_id: String,
    )
}
