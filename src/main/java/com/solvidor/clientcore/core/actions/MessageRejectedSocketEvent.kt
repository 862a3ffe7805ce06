/*
 * Decodes a message-rejected payload from the socket and turns it into the API-level
 * MessageRejectedEvent through toConversationEvent.
 */
package com.solvidor.clientcore.core.actions

import kotlinx.serialization.Serializable

import com.solvidor.clientcore.core.api.models.ConversationEvent
import com.solvidor.clientcore.core.api.models.EventStateBody
import com.solvidor.clientcore.core.api.models.From
import com.solvidor.clientcore.core.api.models.MessageRejectedEvent

/**
 * Only from and _embedded have defaults, so payloads without them still decode, while timestamp
 * and type must be present.
 */
@Serializable
internal data class MessageRejectedSocketEvent(
    override val body: CSEventStateBody,
    override val id: Int,
    override val cid: String,
    override val from: String? = null,
    val timestamp: String,
    val _embedded: Embedded? = null,
    override val type: String
) : SocketConversationEvent {

    /**
     * The sender comes from _embedded rather than the from string, and only eventId from the
     * socket body is kept.
     */
    override fun toConversationEvent(): ConversationEvent = MessageRejectedEvent(
        id = id,
        timestamp = timestamp,
        conversationId = cid,
        from = From.invoke(_embedded),
        body = EventStateBody(body.eventId)
    )
}
