package com.solvidor.clientcore.core.actions

import com.solvidor.clientcore.core.middlewares.http.CSEndPoints
import com.solvidor.clientcore.core.middlewares.http.HTTPClient
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer

/**
 * Represents a request to join a member to a conversation.
 *
 * @property cid The conversation ID.
 * @property mid The member ID.
 */
data class MemberJoinRequest(
    val cid: String,
    val mid: String
) : ApiRequest {

    /**
     * The path of the API endpoint for joining a member to a conversation.
     */
    override val path: CSEndPoints = CSEndPoints.ConversationMember(cid, mid)

    /**
     * The HTTP PUT method used for joining a member to a conversation.
     */
    override val verb: HTTPClient.HTTPMethod = HTTPClient.HTTPMethod.PUT


    /**
     * Encodes the request body with the given encoder and originating session ID.
     *
     * @param encoder The Json encoder to use.
     * @param originatingSessionId The ID of the originating session.
     * @return The encoded string representation of the request body.
     */
    override fun encode(encoder: Json, originatingSessionId: String): String {
        // cid and mid travel only in the endpoint path, never in the body. State stays "joined"
        // and channel type "app" because neither default is overridden here. kotlinx.serialization
        // leaves default-valued properties out unless the encoder has encodeDefaults set, so
        // whether those two keys are sent depends on the caller's Json configuration.
        val body = Body(
            originating_session = originatingSessionId,
            channel = MemberJoinChannel()
        )
        // The serializer is looked up through the encoder's own serializersModule, so the body is
        // written with that encoder's settings.
        return encoder.encodeToString(encoder.serializersModule.serializer<Body>(), body)
    }

    /**
     * Decodes the response data using the given decoder.
     *
     * @param data The encoded response data.
     * @param decoder The Json decoder to use.
     * @return The decoded MemberJoin response.
     */
    override fun decode(data: String, decoder: Json): ApiResponse =
     decoder.decodeFromString(decoder.serializersModule.serializer<MemberJoin>(), data)

    /**
     * Represents the body of the join member request.
     *
     * @property originating_session The ID of the originating session.
     * @property channel The channel for joining the member.
     * @property state The state of the member.
     */
    @Serializable
    class Body(
        val originating_session: String,
        val channel: MemberJoinChannel,
        val state: String = "joined",
    )

    /**
     * Represents the channel for joining a member to a conversation.
     *
     * @property type The type of the channel. Defaults to "app".
     */
    @Serializable
    data class MemberJoinChannel(
        val type: String = "app"
    )
}
