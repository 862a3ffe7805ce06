/*
 * Describes a socket payload decoded with kotlinx.serialization, which converts into the
 * MessageUndeliverableEvent form of ConversationEvent. Fields with defaults may be absent from the
 * payload.
 */
package com.solvidor.clientcore.core.actions

import com.solvidor.clientcore.core.api.models.ConversationEvent
import com.solvidor.clientcore.core.api.models.EventStateBody
import com.solvidor.clientcore.core.api.models.From
import com.solvidor.clientcore.core.api.models.MessageUndeliverableEvent
import kotlinx.serialization.Serializable

@Serializable
internal data class MessageUndeliverableSocketEvent(
    override val body: CSEventStateBody,
    override val id: Int,
    override val cid: String,
    override val from: String? = null,
    val timestamp: String,
    val _embedded: Embedded? = null,
    override val type: String
) : SocketConversationEvent {

    /**
     * Only eventId is kept from body. The raw from string and type are dropped, and sender data is
     * built from _embedded, which may be null.
     */
    override fun toConversationEvent(): ConversationEvent = MessageUndeliverableEvent(
        id,
        timestamp,
        cid,
        From(_embedded),
        EventStateBody(body.eventId)
    )
}
