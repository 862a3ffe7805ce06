/*
 * Builds an invite request: a POST to the conversation-members endpoint for cid that names one
 * user, whose reply is parsed as a ConversationInvite. encode takes the caller's Json and
 * originating session id and wraps them with the username in a Body whose state is "invited". The
 * channel and its from and to all carry type "app".
 */
package com.solvidor.clientcore.core.actions

import kotlinx.serialization.Serializable
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import com.solvidor.clientcore.core.middlewares.http.CSEndPoints
import com.solvidor.clientcore.core.middlewares.http.HTTPClient

internal data class ConversationInviteRequest(
    val cid: String,
    val username: String
): ApiRequest {
    /**
     * The reply is parsed the same way whatever cid or username were sent.
     */
    override fun decode(data: String, decoder: Json): ApiResponse =
        decoder.decodeFromString<ConversationInvite>(data)

    override val path = CSEndPoints.ConversationMembers(cid)
    override val verb = HTTPClient.HTTPMethod.POST

    override fun encode(encoder: Json, originatingSessionId: String): String {
        return encoder.encodeToString<Body>(
            Body(
                originating_session = originatingSessionId,
                state = "invited",
                user = ConversationInviteUser(username),
                channel = ConversationInviteChannel(
                    type = "app",
                    from = ConversationInviteFrom(),
                    to = ConversationInviteTo()
                )
            )
        )
    }

    @Serializable
    class Body(
        val originating_session: String,
        val state: String,
        val user: ConversationInviteUser,
        val channel: ConversationInviteChannel
    )

    /**
     * from and to have no defaults, so every channel must be given both.
     */
    @Serializable
    data class ConversationInviteChannel(
        val type: String = "app",
        val from: ConversationInviteFrom,
        val to: ConversationInviteTo
    )

    @Serializable
    data class ConversationInviteFrom(
        val type: String = "app"
    )

    @Serializable
    data class ConversationInviteTo(
        val type: String = "app"
    )

    @Serializable
    data class ConversationInviteUser(
        val name: String
    )
}
