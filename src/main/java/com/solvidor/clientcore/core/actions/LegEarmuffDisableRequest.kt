package com.solvidor.clientcore.core.actions

import com.solvidor.clientcore.core.middlewares.http.CSEndPoints
import com.solvidor.clientcore.core.middlewares.http.HTTPClient
import kotlinx.serialization.Serializable
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

/**
 * Represents a request to disable earmuff (hear other sessions) on a leg.
 *
 * @property conversationId The unique identifier of the conversation.
 * @property legId The unique identifier of the leg to disable earmuffs for.
 * @property memberId The unique identifier of the member who will disable earmuffs.
 */
data class LegEarmuffDisableRequest(
    val conversationId: String,
    val legId: String,
    val memberId: String
) : ApiRequest {

    /**
     * Property names are snake_case because kotlinx.serialization writes them as the JSON keys
     * unchanged, so renaming one changes the request sent. encode sets from and to to the same
     * memberId, so the event is addressed to the member who sends it.
     */
    @Serializable
    internal class Body(
        val type: String,
        val from: String,
        val to: String,
        val originating_session: String,
        val body: LegEarmuffDisableBody
    )

    /**
     * Serialized under the "body" key. rtc_id carries the legId, so the leg is named only here,
     * while the conversation is named only by the endpoint path.
     */
    @Serializable
    internal data class LegEarmuffDisableBody(
        val rtc_id: String
    )

    /**
     * The events endpoint of the conversation this leg belongs to.
     */
    override val path: CSEndPoints = CSEndPoints.ConversationEvents(conversationId)

    /**
     * The HTTP method for disabling the earmuff operation.
     */
    override val verb = HTTPClient.HTTPMethod.POST

    /**
     * Encodes the request body for disabling earmuffs.
     *
     * @param encoder The codec used for encoding the request body.
     * @param originatingSessionId The session ID from which the request originates.
     * @return The encoded request body as a string.
     */
    override fun encode(encoder: Json, originatingSessionId: String): String =
        encoder.encodeToString(
            Body(
                type = "audio:earmuff:off",
                from = memberId,
                to = memberId,
                originating_session = originatingSessionId,
                body = LegEarmuffDisableBody(rtc_id = legId)
            )
        )

    /**
     * Decodes the response data for the earmuff disable request.
     *
     * @param data The response data as a string.
     * @param decoder The codec used for decoding the response.
     * @return The decoded [LegEarmuffDisable] response.
     */
    override fun decode(data: String, decoder: Json): ApiResponse =
        decoder.decodeFromString<LegEarmuffDisable>(data)
}
