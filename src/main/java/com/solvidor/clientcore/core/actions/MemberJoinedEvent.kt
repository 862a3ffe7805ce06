/*
 * Holds a member-joined socket event decoded from the wire with its snake_case field names, and
 * maps it to the API model. toConversationEvent copies the id and timestamp, renames cid to
 * conversationId, and converts the nested user and channel into their model types.
 */
package com.solvidor.clientcore.core.actions

import kotlinx.serialization.Serializable

import com.solvidor.clientcore.core.api.models.ConversationEvent
import com.solvidor.clientcore.core.api.models.From
import com.solvidor.clientcore.core.api.models.MemberEvent
import com.solvidor.clientcore.core.api.models.MemberJoinedConversationEvent

@Serializable
data class MemberJoinedEvent(
    override val body: MemberJoined,
    override val id: Int,
    override val cid: String,
    override val from: String? = null,
    val _embedded: Embedded? = null,
    val timestamp: String,
    val application_id: String? = null,
    override val type: String
) : SocketConversationEvent {

    /**
     * The sender comes from _embedded through From, not from the plain from string, and
     * application_id and type are not carried over to the model.
     */
    override fun toConversationEvent(): ConversationEvent =
        MemberJoinedConversationEvent(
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
