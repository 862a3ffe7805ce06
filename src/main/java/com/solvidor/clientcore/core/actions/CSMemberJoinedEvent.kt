/*
 * Deserializes a member-joined event and maps it into the persistent event model, carrying over
 * its id, timestamp, sender and converted body.
 */
package com.solvidor.clientcore.core.actions

import com.solvidor.clientcore.core.api.models.From
import com.solvidor.clientcore.core.api.models.MemberJoinedConversationEvent
import com.solvidor.clientcore.core.api.models.PersistentConversationEvent
import kotlinx.serialization.Serializable

@Serializable
internal data class CSMemberJoinedEvent(
    override val id: Int,
    override val type: String,
    override val timestamp: String,
    override val from: String? = null,
    override var conversation_id: String? = null,
    override val _embedded: Embedded? = null,
    val body: CSMemberEventBody
) : CSConversationEvent {
    /**
     * Takes the conversation ID from the argument rather than the conversation_id field; type and
     * from are not passed on, and the sender is built only from _embedded.
     */
    override fun toConversationEvent(conversationId: String): PersistentConversationEvent =
        MemberJoinedConversationEvent(id, timestamp, conversationId, From(_embedded), body.toMemberEventBody())
}
