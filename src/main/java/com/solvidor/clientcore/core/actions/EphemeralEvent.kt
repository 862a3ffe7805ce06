package com.solvidor.clientcore.core.actions

import com.solvidor.clientcore.core.api.models.ConversationEvent
import com.solvidor.clientcore.core.api.models.EphemeralConversationEvent
import com.solvidor.clientcore.core.api.models.From
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

/**
 * Transient event which can be sent over a websocket connection.
 *
 * @property body The payload content.
 * @property id The optional ID of the event.
 * @property cid The conversation ID the event relates to.
 * @property from The ID of the sender (user or member).
 * @property timestamp The server-side timestamp of the event.
 * @property _embedded Additional "from" information.
 * @property type The event type (label).
 */
@Serializable
internal data class EphemeralEvent(
    override val body: JsonObject,
    override val id: Int? = null,
    override val cid: String,
    override val from: String? = null,
    val timestamp: String,
    val _embedded: Embedded? = null,
    override val type: String
): SocketConversationEvent {

    /**
     * Converts this into an [EphemeralConversationEvent].
     *
     * @return The converted event.
     */
    override fun toConversationEvent(): ConversationEvent = EphemeralConversationEvent(
        timestamp = timestamp,
        conversationId = cid,
        from = From(_embedded),
        body = body.toString()
    )
}
