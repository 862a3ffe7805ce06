/*
 * Keeps one Invite per call id for incoming client-to-client calls and updates it from the
 * overloaded update methods, one per event or action type, each mutating this same instance and
 * returning it. An invite is created only from invite events that carry an SDP offer, a sender and
 * enabled audio. Join, leave and kick actions move its memberState through pending, resolved and
 * failed transitions. Hangups, reconciliation, conversation lookups and cleanup mark the call
 * ended or drop it. currentUserId must be set by a SessionSuccessEvent first, because the
 * socket-invite, join and leave paths compare event user ids against it.
 */
package com.solvidor.clientcore.core.reducers.call

import com.solvidor.clientcore.core.actions.CSError
import com.solvidor.clientcore.core.actions.ErrorReport
import com.solvidor.clientcore.core.actions.GetConversation
import com.solvidor.clientcore.core.actions.GetConversationRequest
import com.solvidor.clientcore.core.actions.MemberInvitedEvent
import com.solvidor.clientcore.core.actions.MemberJoinRequest
import com.solvidor.clientcore.core.actions.MemberJoinedEvent
import com.solvidor.clientcore.core.actions.MemberKickRequest
import com.solvidor.clientcore.core.actions.MemberLeftEvent
import com.solvidor.clientcore.core.actions.PushMemberInvitedEvent
import com.solvidor.clientcore.core.actions.RTCHangupEvent
import com.solvidor.clientcore.core.actions.SessionSuccessEvent
import com.solvidor.clientcore.core.api.InviteCleanup
import com.solvidor.clientcore.core.api.InviteReconcile
import com.solvidor.clientcore.core.api.models.ConversationState
import com.solvidor.clientcore.core.conversation.MediaDescription
import com.solvidor.clientcore.core.reducers.IResourceMapReducer
import com.solvidor.clientcore.core.reducers.modify
import com.solvidor.clientcore.core.reducers.new
import com.solvidor.clientcore.utils.StateTransition
import com.solvidor.clientcore.utils.toFailed
import com.solvidor.clientcore.utils.toPending
import com.solvidor.clientcore.utils.toResolved

/**
 * State containing all of the details about a client-to-client caller
 */

data class InviteState(
    val invites: MutableMap<String, Invite> = mutableMapOf(),

    var currentUserId: String? = null
) :
    IResourceMapReducer<Invite> {
    override var lastModified: String? = null

    override val items: Map<String, Invite>
        get() = invites

    fun update(event: SessionSuccessEvent): InviteState {
        // A new session records who the local user is and clears lastModified.
        currentUserId = event.body.user_id
        lastModified = null
        return this
    }

    fun update(event: MemberInvitedEvent, id: String): InviteState {
        // Nothing is recorded unless sdp and channel.from are both present, audio is enabled and
        // the invited user is the local user.
        event.body
            .sdp
            ?.let { sdp ->
                event.body.channel.from
                    ?.let { from ->
                        if (event.body.media.audio_settings?.enabled == true && event.body.user.id == currentUserId) {
                            this.new(id) {
                                val remoteOffer = MediaDescription.Offer(sdp)
                                // Socket invites are flagged true in the last argument.
                                Invite(
                                    from,
                                    id,
                                    event.body.member_id,
                                    event.body.conversation.conversation_id,
                                    remoteOffer.sdp,
                                    StateTransition.Resolved(CoreMemberState.None),
                                    true
                                )
                            }
                        } else null
                    }
            }
        return this
    }

    fun update(event: PushMemberInvitedEvent, id: String): InviteState {
        // Unlike the socket path, this one does not compare the invited user with currentUserId
        // and reads the conversation id from the event rather than its body.
        event.body
            .sdp
            ?.let { sdp ->
                event.body.channel.from
                    ?.let { from ->
                        if (event.body.media.audio_settings?.enabled == true){
                            this.new(id) {
                                val remoteOffer = MediaDescription.Offer(sdp)
                                Invite(
                                    from,
                                    id,
                                    event.body.member_id,
                                    event.conversation_id,
                                    remoteOffer.sdp,
                                    StateTransition.Resolved(CoreMemberState.None),
                                    invites[id]?.isSocketInvite ?: false
                                )
                            }
                        } else null
                    }
            }
        return this
    }

    fun update(event: MemberJoinedEvent, id: String): InviteState {
        // Joins by other users leave the invite untouched.
        if (event.body.user.id == currentUserId) {
            this.modify(id) {
                memberState = toResolved(
                    memberState,
                    CoreMemberState.Joined(event.cid, event.body.member_id)
                )
            }
        }
        return this
    }

    fun update(action: MemberJoinRequest, id: String, requestId: String): InviteState =
        this.modify(id) {
            // Stores requestId in the pending transition so an ErrorReport for that request can
            // later mark it failed.
            memberState = toPending(
                memberState,
                CoreMemberState.Joined(action.cid, action.mid), requestId
            )
        }

    fun update(event: MemberLeftEvent, id: String): InviteState = this.modify(id) {
        // Only applied while the invite is still in None, so a join or leave already recorded is
        // not overwritten.
        if (event.body.user.id == currentUserId && memberState.value == CoreMemberState.None) {
            memberState = toResolved(
                memberState, CoreMemberState.Left(
                    event.cid, event.body.member_id, reasonCode = event.body.reason?.code
                )
            )
        }
    }

    fun update(event: RTCHangupEvent, id: String) = this.modify(id) {
        hangupReceived = true
        // The SIP code from the hangup reason is kept next to the hangup flag.
        FS_SIP_Code = event.body.reason.sip_code
    }

    fun update(action: MemberKickRequest, id: String, requestId: String) = this.modify(id) {
        memberState = toPending(
            memberState,
            CoreMemberState.Left(action.cid, action.mid), requestId
        )
    }

    fun update(action: InviteReconcile, id: String): InviteState = this.modify(id) {
        hangupReceived = true
        // Forces the invite to a resolved Left state, whatever its current state.
        memberState = StateTransition.Resolved(
            CoreMemberState.Left(conversationId, memberId, "")
        )
    }

    fun update(action: InviteCleanup, id: String): InviteState {
        // Removes the invite entirely; an unknown id leaves the map unchanged.
        invites.remove(id)
        return this
    }

    fun update(action: ErrorReport, callId: String) = this.modify(callId) {
        // Only the pending transition whose requestId equals the failed action's uuid fails: a
        // join pending with "r1" fails on an ErrorReport for "r1" but not on one for "r2".
        if (memberState is StateTransition.Pending &&
            memberState.requestId == action.src.meta.uuid
        ) {
            memberState = toFailed(memberState, action.error)
        }
        // A not-found error from a conversation lookup on an invite still in None means the call
        // is gone, so it is resolved as Left and marked hung up.
        if (action.src.body is GetConversationRequest &&
            (action.error as? CSError)?.code == "conversation:error:not-found" && memberState.value == CoreMemberState.None) {
            memberState = StateTransition.Resolved(
                CoreMemberState.Left(
                    conversationId, memberId, ""
                )
            )
            hangupReceived = true
        }
    }

    fun update(action: GetConversation, callId: String): InviteState = this.modify(callId) {
        // An inactive conversation ends an invite that has not yet been joined or left, just like
        // the not-found error above.
        if (action.state == ConversationState.INACTIVE && memberState.value == CoreMemberState.None) {
            memberState = StateTransition.Resolved(
                CoreMemberState.Left(
                    conversationId, memberId, ""
                )
            )
            hangupReceived = true
        }
    }

}
