/*
 * Builds the POST request that adds a user to a conversation's members, sending the originating
 * session, an app channel and the user as JSON and reading the reply as a ConversationJoin.
 */
package com.solvidor.clientcore.core.actions

import kotlinx.serialization.encodeToString
import com.solvidor.clientcore.core.middlewares.http.CSEndPoints
import com.solvidor.clientcore.core.middlewares.http.HTTPClient
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

internal data class ConversationJoinRequest(
    val cid: String,
    val userId: String,
    val username: String
): ApiRequest {
    /**
     * The endpoint is fixed from cid when the request is constructed, so changing the conversation
     * means building a new request.
     */
    override val path: CSEndPoints = CSEndPoints.ConversationMembers(cid)
    override val verb: HTTPClient.HTTPMethod = HTTPClient.HTTPMethod.POST

    override fun decode(data: String, decoder: Json): ApiResponse {
        return decoder.decodeFromString<ConversationJoin>(data)
    }

    override fun encode(encoder: Json, originatingSessionId: String): String {
        return encoder.encodeToString(
            Body(
                originating_session = originatingSessionId,
                channel = MemberJoinChannel(),
                user = JoinUser(
                    id = userId,
                    name = username
                )
            )
        )
    }

    /**
     * kotlinx.serialization leaves out properties still at their default values unless the Json
     * encoder has encodeDefaults enabled, so state and the channel type reach the server only with
     * such an encoder.
     */
    @Serializable
    data class Body(
        val originating_session: String,
        val channel: MemberJoinChannel,
        val user: JoinUser,
        val state: String = "joined",
    )

    @Serializable
    data class MemberJoinChannel(val type: String = "app")

    @Serializable
    data class JoinUser(val id: String, val name: String)
}
