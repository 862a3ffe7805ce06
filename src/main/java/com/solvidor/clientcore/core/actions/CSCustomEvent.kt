/*
 * Decodes a custom conversation event from JSON and maps it to the CustomConversationEvent API
 * model.
 */
package com.solvidor.clientcore.core.actions

import com.solvidor.clientcore.core.api.models.CustomConversationEvent
import com.solvidor.clientcore.core.api.models.From
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

/**
 * The body is kept as raw JSON, so a custom event of any type decodes without a fixed schema.
 */
@Serializable
internal data class CSCustomEvent(
    override val id: Int,
    override val type: String,
    override val timestamp: String,
    override val from: String? = null,
    override var conversation_id: String? = null,
    override val _embedded: Embedded? = null,
    val body: JsonObject
): CSConversationEvent {
    /**
     * Takes the conversation from the argument rather than conversation_id, builds the sender from
     * _embedded rather than from, and turns the body into JSON text.
     */
    override fun toConversationEvent(conversationId: String) = CustomConversationEvent(
        id = id,
        timestamp = timestamp,
        conversationId = conversationId,
        from = From(_embedded),
        eventType = type,
        body = body.toString()
    )
}
