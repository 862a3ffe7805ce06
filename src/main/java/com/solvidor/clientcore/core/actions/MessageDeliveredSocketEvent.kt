/*
 * Deserializable socket event reporting that a message was delivered, which converts itself into
 * the API-layer MessageDeliveredEvent. The conversion keeps only the event id from the state body,
 * and the sender and embedded data default to null when missing.
 */
package com.solvidor.clientcore.core.actions

import kotlinx.serialization.Serializable
import com.solvidor.clientcore.core.api.models.ConversationEvent
import com.solvidor.clientcore.core.api.models.EventStateBody
import com.solvidor.clientcore.core.api.models.From
import com.solvidor.clientcore.core.api.models.MessageDeliveredEvent

@Serializable
internal data class MessageDeliveredSocketEvent(
    override val body: CSEventStateBody,
    override val id: Int,
    override val cid: String,
    override val from: String? = null,
    val timestamp: String,
    val _embedded: Embedded? = null,
    override val type: String
) : SocketConversationEvent {
    /**
     * Fields are passed in position order. The sender comes from the embedded payload rather than
     * the from string, and type is dropped.
     */
    override fun toConversationEvent(): ConversationEvent =
        MessageDeliveredEvent(
            id,
            timestamp,
            cid,
            From(_embedded),
            EventStateBody(body.eventId)
        )
}
