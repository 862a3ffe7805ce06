/*
 * Holds a decoded member-left conversation event and turns it into the persistent
 * MemberLeftConversationEvent form, converting its body through CSMemberEventBody.
 */
package com.solvidor.clientcore.core.actions

import kotlinx.serialization.Serializable

import com.solvidor.clientcore.core.api.models.From
import com.solvidor.clientcore.core.api.models.MemberLeftConversationEvent
import com.solvidor.clientcore.core.api.models.PersistentConversationEvent

@Serializable
data class CSMemberLeftEvent(
    override val id: Int,
    override val type: String,
    override val timestamp: String,
    override val from: String? = null,
    override var conversation_id: String? = null,
    override val _embedded: Embedded? = null,
    val body: CSMemberEventBody
) : CSConversationEvent {
    /**
     * The conversationId argument is used instead of the conversation_id field, and the sender is
     * built from _embedded rather than from the from string.
     */
    override fun toConversationEvent(conversationId: String): PersistentConversationEvent = MemberLeftConversationEvent(
        id,
        timestamp,
        conversationId,
        From(_embedded),
        body.toMemberEventBody()
    )
}
