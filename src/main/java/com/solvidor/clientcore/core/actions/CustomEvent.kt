/*
 * Decodes a socket event whose type has no dedicated model from its raw JSON text, and turns it
 * into a CustomConversationEvent.
 */
package com.solvidor.clientcore.core.actions

import kotlinx.serialization.Serializable
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import com.solvidor.clientcore.core.api.models.ConversationEvent
import com.solvidor.clientcore.core.api.models.CustomConversationEvent
import com.solvidor.clientcore.core.api.models.From

@Serializable
internal data class CustomEvent(
    override val body: JsonObject,
    override val id: Int,
    override val cid: String,
    override val from: String? = null,
    val timestamp: String,
    val _embedded: Embedded? = null,
    override val type: String
) : SocketConversationEvent {

    /**
     * The body object is handed on as JSON text, cid becomes conversationId, and the sender is
     * built from _embedded, not from the from field.
     */
    override fun toConversationEvent(): ConversationEvent = CustomConversationEvent(
        id = id,
        timestamp = timestamp,
        conversationId = cid,
        from = From(_embedded),
        body = body.toString(),
        eventType = type
    )

    companion object {
        // Throws if body, id, cid, timestamp or type is missing.
        fun parse(event: UnknownSocketEvent, decoder: Json): CustomEvent =
            decoder.decodeFromString<CustomEvent>(event.event)
    }
}
