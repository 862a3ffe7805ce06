/*
 * Carries a member-left notification decoded from the socket and turns it into the API's
 * MemberLeftConversationEvent model for the rest of the client.
 */
package com.solvidor.clientcore.core.actions

import kotlinx.serialization.Serializable

import com.solvidor.clientcore.core.api.models.ConversationEvent
import com.solvidor.clientcore.core.api.models.From
import com.solvidor.clientcore.core.api.models.MemberEvent
import com.solvidor.clientcore.core.api.models.MemberLeftConversationEvent

@Serializable
data class MemberLeftEvent(
    override val body: MemberLeftBody,
    override val id: Int,
    override val cid: String,
    override val from: String? = null,
    val timestamp: String,
    val application_id: String? = null,
    val _embedded: Embedded? = null,
    override val type: String
) : SocketConversationEvent {
    /**
     * The sender is built from _embedded rather than the from string; cid becomes conversationId,
     * member_id is copied as is, and body.user and body.channel pass through their own converters.
     */
    override fun toConversationEvent(): ConversationEvent = MemberLeftConversationEvent(
        id = id,
        timestamp = timestamp,
        conversationId = cid,
        from = From(_embedded),
        body = MemberEvent.Body(
            user = body.user.toUser(),
            memberId = body.member_id,
            channel = body.channel.toChannel()
        )
    )
}
