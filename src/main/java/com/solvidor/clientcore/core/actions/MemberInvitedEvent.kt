/*
 * Turns a socket message carrying a MemberInvited payload into the conversation event model.
 * toConversationEvent maps cid to conversationId, builds the sender from the optional _embedded
 * block, and keeps only the invitee's user, member id and channel; media, invited_by, sdp, from
 * and application_id are dropped.
 */
package com.solvidor.clientcore.core.actions

import kotlinx.serialization.Serializable

import com.solvidor.clientcore.core.api.models.ConversationEvent
import com.solvidor.clientcore.core.api.models.From
import com.solvidor.clientcore.core.api.models.MemberEvent
import com.solvidor.clientcore.core.api.models.MemberInvitedConversationEvent

/**
 * Property names double as the JSON keys kotlinx.serialization matches, so renaming cid or
 * _embedded would break decoding.
 */
@Serializable
data class MemberInvitedEvent(
    override val body: MemberInvited,
    override val id: Int,
    override val cid: String,
    val timestamp: String,
    override val from: String? = null,
    val _embedded: Embedded? = null,
    val application_id: String? = null,
    override val type: String
) : SocketConversationEvent {

    /**
     * Converts this event to a [ConversationEvent] object.
     *
     * @return A [ConversationEvent] object containing the information from this event.
     */
    override fun toConversationEvent(): ConversationEvent {
        // From is given _embedded even when it is null.
        return MemberInvitedConversationEvent(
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
}
