/*
 * Holds a serializable conversation-event payload announcing that another event was deleted, and
 * converts it to the API model type.
 */
package com.solvidor.clientcore.core.actions

import kotlinx.serialization.Serializable
import com.solvidor.clientcore.core.api.models.ConversationEvent
import com.solvidor.clientcore.core.api.models.EventDeleteConversationEvent
import com.solvidor.clientcore.core.api.models.EventStateBody
import com.solvidor.clientcore.core.api.models.From

@Serializable
data class DeleteEvent(
    override val body: CSEventStateBody,
    override val id: Int,
    override val cid: String,
    override val from: String? = null,
    val timestamp: String,
    val _embedded: Embedded? = null,
    override val type: String
) : SocketConversationEvent {
    /**
     * The deleted event's id comes from body.eventId and the sender details from _embedded; from
     * and type are not carried into the result.
     */
    override fun toConversationEvent(): ConversationEvent {
        return EventDeleteConversationEvent(
            id,
            timestamp,
            cid,
            From(_embedded),
            EventStateBody(body.eventId)
        )
    }
}
