/*
 * Decodes a message-seen payload from the socket and converts it into the API-level
 * MessageSeenEvent through toConversationEvent.
 */
package com.solvidor.clientcore.core.actions

import kotlinx.serialization.Serializable

import com.solvidor.clientcore.core.api.models.ConversationEvent
import com.solvidor.clientcore.core.api.models.EventStateBody
import com.solvidor.clientcore.core.api.models.From
import com.solvidor.clientcore.core.api.models.MessageSeenEvent

/**
 * As with the rejected event, a missing from or _embedded decodes to null, but timestamp and type
 * are required.
 */
@Serializable
internal data class MessageSeenSocketEvent(
    override val body: CSEventStateBody,
    override val id: Int,
    override val cid: String,
    override val from: String? = null,
    val timestamp: String,
    val _embedded: Embedded? = null,
    override val type: String
) : SocketConversationEvent {

    /**
     * Maps cid to conversationId, builds the sender from _embedded instead of the from string, and
     * keeps only eventId from the body.
     */
    override fun toConversationEvent(): ConversationEvent = MessageSeenEvent(
        id = id,
        timestamp = timestamp,
        conversationId = cid,
        from = From.invoke(_embedded),
        body = EventStateBody(body.eventId)
    )
}
