package com.solvidor.clientcore.core.actions

import kotlinx.serialization.Serializable

import com.solvidor.clientcore.core.conversation.Channel
import com.solvidor.clientcore.core.conversation.ConversationInfo
import com.solvidor.clientcore.core.conversation.InvitedUserMedia

/**
 * Represents a member invitation object.
 *
 * @property conversation The conversation details associated with the invitation.
 * @property member_id The ID of the member being invited.
 * @property user The user details of the member being invited.
 * @property media The media details related to the invitation.
 * @property channel The channel information for the invitation.
 * @property invited_by (Optional) The ID of the user who initiated the invitation.
 * @property sdp (Optional) The Session Description Protocol (SDP) information for the invitation.
 */
@Serializable
data class MemberInvited(
    val conversation: ConversationInfo,
    val member_id: String,
    val user: GetUser,
    val media: InvitedUserMedia,
    val channel: Channel,
    val invited_by: String? = null,
    val sdp: String? = null
) : CSEvent
