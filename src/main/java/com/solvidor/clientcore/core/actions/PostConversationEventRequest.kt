package com.solvidor.clientcore.core.actions

import kotlinx.serialization.encodeToString
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import com.solvidor.clientcore.core.middlewares.http.CSEndPoints
import com.solvidor.clientcore.core.middlewares.http.HTTPClient

internal data class PostConversationEventRequest(
    val cid: String,
    val from: String,
    val type: CSConversationEventType,
    val body: PostConversationEventRequestBody,
    // A custom event names its own type; any other event sends its type's jsonType
    val jsonType: String = type.jsonType
): ApiRequest {
    override val verb get() = HTTPClient.HTTPMethod.POST
    override val path: CSEndPoints = CSEndPoints.ConversationEvents(cid)

    override fun encode(encoder: Json, originatingSessionId: String): String {
        // The wire form swaps the type enum for the jsonType string; this request class itself is
        // not serializable.
        val postedEvent = PostedEvent(this.cid, this.from, this.jsonType, this.body)
        return encoder.encodeToString(postedEvent)
    }

    @Serializable
    data class PostedEvent(
        val cid: String,
        val from: String,
        val type: String,
        // The body is written through EmptySerializer
        @Serializable(with = EmptySerializer::class)
        val body: PostConversationEventRequestBody
    )

    /**
     * The reply carries only the event timestamp, so it decodes into PostConversationEvent.
     */
    override fun decode(data: String, decoder: Json): ApiResponse =
        decoder.decodeFromString<PostConversationEvent>(data)
}
