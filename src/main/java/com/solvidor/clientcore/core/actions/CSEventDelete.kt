/*
 * Decodes a serialized delete event and converts it to an EventDeleteConversationEvent that
 * carries only the deleted event's id.
 */
package com.solvidor.clientcore.core.actions

import com.solvidor.clientcore.core.api.models.EventDeleteConversationEvent
import com.solvidor.clientcore.core.api.models.EventStateBody
import com.solvidor.clientcore.core.api.models.From
import kotlinx.serialization.Serializable

@Serializable
internal data class CSEventDelete(
    override val id: Int,
    override val type: String,
    override val timestamp: String,
    override val from: String? = null,
    override var conversation_id: String? = null,
    override val _embedded: Embedded? = null,
    val body: CSEventStateBody
) : CSConversationEvent {

    /**
     * Takes the conversation id from the caller, not the conversation_id field, and builds the
     * sender from _embedded, ignoring from and type.
     */
    override fun toConversationEvent(conversationId: String) = EventDeleteConversationEvent(
        id = id,
        timestamp = timestamp,
        conversationId = conversationId,
        from = From(_embedded),
        body = EventStateBody(eventId = body.eventId)
    )
}
