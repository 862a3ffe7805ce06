/*
 * Keeps the client's calls, keyed by call id, plus an index from conversation id to the call that
 * owns it, and changes both through one overloaded update per action or event. Most updates pass a
 * block to modify or new that sets one call's member, leg, media or connectivity state, while
 * CallCleanup drops the call and every index entry pointing at it. The session-success update
 * stores currentUserId, which the member-left, member-joined, member-invited and member-media
 * updates compare against before they touch the index or resolve membership. Until that update
 * runs, currentUserId is null, so those comparisons fail for any non-null user id. The maps are
 * mutated in place and returned through this, not copied.
 */
package com.solvidor.clientcore.core.reducers.call

import com.solvidor.clientcore.core.actions.AppKnocking
import com.solvidor.clientcore.core.actions.AppKnockingRequest
import com.solvidor.clientcore.core.actions.CallReconnectionRetry
import com.solvidor.clientcore.core.actions.DeletedKnocker
import com.solvidor.clientcore.core.actions.ErrorReport
import com.solvidor.clientcore.core.actions.LegStatusUpdateEvent
import com.solvidor.clientcore.core.actions.MediaAnswer
import com.solvidor.clientcore.core.actions.MediaConnectionStateUpdate
import com.solvidor.clientcore.core.actions.MediaDisable
import com.solvidor.clientcore.core.actions.MediaOffer
import com.solvidor.clientcore.core.actions.MemberInvitedEvent
import com.solvidor.clientcore.core.actions.MemberJoinRequest
import com.solvidor.clientcore.core.actions.MemberJoinedEvent
import com.solvidor.clientcore.core.actions.MemberKickRequest
import com.solvidor.clientcore.core.actions.MemberLeft
import com.solvidor.clientcore.core.actions.MemberLeftEvent
import com.solvidor.clientcore.core.actions.MemberMediaEvent
import com.solvidor.clientcore.core.actions.RTCAnswerEvent
import com.solvidor.clientcore.core.actions.RTCHangupEvent
import com.solvidor.clientcore.core.actions.RTCReconnect
import com.solvidor.clientcore.core.actions.RTCTransferEvent
import com.solvidor.clientcore.core.actions.SessionSuccessEvent
import com.solvidor.clientcore.core.api.CallCleanup
import com.solvidor.clientcore.core.api.CallConversationUpdate
import com.solvidor.clientcore.core.api.CallCreate
import com.solvidor.clientcore.core.api.CallKnockingRequestFailure
import com.solvidor.clientcore.core.api.CallMemberMediaTimeout
import com.solvidor.clientcore.core.api.CallReconnect
import com.solvidor.clientcore.core.api.CallReconnectFailure
import com.solvidor.clientcore.core.api.CallReconnectSuccess
import com.solvidor.clientcore.core.conversation.AppChannelEndpoint
import com.solvidor.clientcore.core.conversation.LegState
import com.solvidor.clientcore.core.conversation.MediaDescription
import com.solvidor.clientcore.core.middlewares.media.MediaConnectionState
import com.solvidor.clientcore.core.reducers.IResourceMapReducer
import com.solvidor.clientcore.core.reducers.modify
import com.solvidor.clientcore.core.reducers.new
import com.solvidor.clientcore.utils.StateTransition
import com.solvidor.clientcore.utils.toFailed
import com.solvidor.clientcore.utils.toPending
import com.solvidor.clientcore.utils.toResolved

/**
 * Several conversation ids can point at the same call, for example after a join, an invite and a
 * media event each write an entry, so removal has to scan by value.
 */
internal data class CallState(
    val calls: MutableMap<String, Call> = mutableMapOf(),
    val conversationIdToCallId: MutableMap<String, String> = mutableMapOf(),
    var currentUserId: String? = null
) : IResourceMapReducer<Call> {
    /**
     * The session-success update clears this, and no other update here sets it.
     */
    override var lastModified: String? = null

    /**
     * Records the user id of the current session so that later events can be matched against it.
     */
    fun update(event: SessionSuccessEvent): CallState {
        currentUserId = event.body.user_id

        lastModified = null

        return this
    }

    /**
     * On member:left for the current user, resolves the call's member state to Left when the member state
     * belongs to the same conversation.
     */
    fun update(action: MemberLeftEvent, id: String): CallState {
        return modify(id) {
            // Inside modify, bare names such as memberState belong to the block's receiver, so the
            // user id is qualified with this@CallState. The conversation check means a leave from
            // a conversation other than the one in the member state, such as the one a transfer
            // left behind, does not mark the call as Left.
            if (action.body.user.id == this@CallState.currentUserId
                && memberState.value is CoreMemberStateWithCid
                && (memberState.value as CoreMemberStateWithCid).cid == action.cid
            ) {
                memberState = memberState.toResolved(
                    CoreMemberState.Left(
                        action.cid,
                        action.body.member_id,
                        "",
                        action.body.reason?.code
                    )
                )
            }
        }
    }

    /**
     * Creates a new call. Inbound calls begin with a Started leg state, outbound calls with a Prewarm leg state.
     *
     * When member join info is present, the member is marked as joined and the conversation is indexed
     * to the new call.
     */
    fun update(
        action: CallCreate,
        id: String
    ): CallState {
        return new(id) {

            // The Call's own id is the leg id, while it is stored under the id argument, so the
            // two can differ.
            val call = Call(
                from = action.from,
                customData = action.context,
                id = action.legId
            )

            call.legState = when (action.direction) {
                CallDirection.inbound -> call.legState.toResolved(
                    LegState.Started(action.legId)
                )

                CallDirection.outbound -> call.legState.toResolved(
                    LegState.Prewarm(action.legId)
                )
            }

            // Without join info, the member state keeps the Call's default and no conversation is
            // indexed to the call.
            action.memberJoinInfo?.let { info ->
                call.memberState = call.memberState.toResolved(
                    CoreMemberState.Joined(info.conversationId, info.memberId)
                )
                this.conversationIdToCallId[info.conversationId] = id
            }

            call
        }
    }

    fun update(
        action: CallCleanup,
        callId: String
    ): CallState {
        // filter builds a separate map first, so entries are not removed from
        // conversationIdToCallId while it is being iterated. Example: {c1→A, c2→A, c3→B} cleaned
        // up for A leaves {c3→B}.
        val disassociatedConversationIds = conversationIdToCallId.filter { kvp ->
            kvp.value == callId
        }

        disassociatedConversationIds.forEach { kvp ->
            conversationIdToCallId.remove(kvp.key)
        }

        // Removing an id that is not present leaves the map unchanged, so repeated cleanup is
        // harmless.
        calls.remove(callId)

        return this
    }

    fun update(action: CallConversationUpdate, id: String): CallState {
        modify(id) {
            // The name is only stored when the member state carries a conversation id; otherwise
            // the update does nothing.
            if (memberState.value is CoreMemberStateWithCid) {
                (memberState.value as CoreMemberStateWithCid).conversationName = action.name
            }
        }
        return this
    }

    fun update(action: MemberJoinRequest, callId: String, requestId: String): CallState {
        modify(callId) {
            // The request id is kept with the pending Joined state, while the conversation is
            // indexed right away, before the join is confirmed.
            memberState = memberState.toPending(
                CoreMemberState.Joined(action.cid, action.mid), requestId
            )
            conversationIdToCallId[action.cid] = callId
        }
        return this
    }

    fun update(event: RTCTransferEvent, callId: String): CallState {
        val from = event.from
        // Without a sender, the transfer changes nothing.
        if (from != null) {
            modify(callId) {
                // Resolved is set directly rather than through toResolved, so it replaces any
                // earlier pending or failed member state.
                memberState = StateTransition.Resolved(
                    CoreMemberState.Joined(event.cid, from)
                )
                // The conversation the call was transferred from is unindexed before the new
                // conversation is mapped to the call, so lookups by the old id no longer reach it.
                conversationIdToCallId.remove(event.body.transferred_from)
                conversationIdToCallId[event.cid] = callId
            }
        }
        return this
    }

    fun update(event: CallMemberMediaTimeout, id: String): CallState {
        // The checks run in order, so a Closed state is never overwritten. Example: a mediaState
        // of Connected with the member already Left becomes Failed, but with the member still
        // Joined it stays Connected.
        return modify(id) {
            // A closed media connection is left untouched
            if (mediaState == MediaConnectionState.Closed) {
                return@modify
            } else if (mediaState == MediaConnectionState.New) // media never connected
                mediaState = MediaConnectionState.Failed
            else if (memberState.value is CoreMemberState.Joined) // member still joined: keep the current state
                mediaState = mediaState
            else // member no longer joined
                mediaState = MediaConnectionState.Failed
        }
    }


    fun update(event: CallKnockingRequestFailure, id: String): CallState {
        return modify(id) {
            // The exception is stored as the failure, replacing the member state's pending or
            // resolved value.
            memberState =
                memberState.toFailed(event.exception)
        }
    }

    fun update(event: MemberMediaEvent, id: String): CallState {
        // Only the current user's media events index the conversation, and no call is modified, so
        // this needs no stored call for the id.
        if (event.from == currentUserId) {
            conversationIdToCallId[event.cid] = id
        }
        return this
    }

    fun update(event: MemberJoinedEvent, id: String): CallState {
        // Only the current user's join indexes the conversation. The member state is resolved to
        // Joined only for the current user's join event.
        if (event.body.user.id == currentUserId) {
            conversationIdToCallId[event.cid] = id
        }
        // Other users' joins leave this call's member state alone.
        if (event.body.user.id == currentUserId) modify(id) {
            memberState = StateTransition.Resolved(
                CoreMemberState.Joined(event.cid, event.body.member_id)
            )
        }
        return this
    }

    /**
     * An invite only indexes the conversation and leaves the member state unchanged.
     */
    fun update(event: MemberInvitedEvent, id: String): CallState {
        if (event.body.user.id == currentUserId) {
            conversationIdToCallId[event.cid] = id
        }
        return this
    }

    fun update(action: AppKnockingRequest, id: String, requestId: String): CallState {
        return modify(id) {
            memberState = memberState.toPending(
                CoreMemberState.Knocking("placeholder"), requestId
            )
        }
    }

    fun update(response: AppKnocking, id: String): CallState {
        return modify(id) {
            // The response is applied only while the member state still holds Knocking, so a
            // response that arrives after the state moved on is ignored; the resolved value
            // carries the response's id.
            if (memberState.value is CoreMemberState.Knocking) {
                memberState = memberState.toResolved(
                    CoreMemberState.Knocking(response.id)
                )
            }
        }
    }

    fun update(response: DeletedKnocker, id: String): CallState {
        return modify(id) {
            TODO()
        }
    }

    /**
     * A reconnect resolves the leg as Started with the id carried by the reconnect response.
     */
    fun update(response: RTCReconnect, callId: String): CallState {
        return modify(callId) {
            legState = legState.toResolved(LegState.Started(response.id))
        }
    }

    fun update(
        action: MemberKickRequest,
        id: String,
        requestId: String
    ): CallState {
        // The kick stays pending under its request id until a MemberLeft action resolves it to
        // Left.
        return modify(id) {
            memberState = memberState.toPending(
                CoreMemberState.Left(action.cid, action.mid), requestId
            )
        }
    }

    fun update(action: MemberLeft, id: String): CallState {
        return modify(id) {
            memberState = memberState.toResolved(
                CoreMemberState.Left(action.cid, action.mid)
            )
        }
    }

    fun update(action: LegStatusUpdateEvent, id: String, status: String): CallState {
        return modify(id) {
            TODO()
        }
    }

    fun update(action: RTCHangupEvent, callId: String): CallState {
        return modify(callId) {
            // The leg is completed under the call id with the hangup reason, and marking
            // connectivity Disconnected stops later media-state updates from changing it.
            legState = StateTransition.Resolved(
                LegState.Completed(callId, action.body.reason)
            )
            callConnectivityState = CallConnectivityState.Disconnected
        }
    }

    fun update(action: ErrorReport, callId: String): CallState {
        return modify(callId) {
            memberState = memberState.toFailed(action.error)
        }
    }

    fun update(offer: MediaOffer, callId: String): CallState {
        return modify(callId) {
            // Only the local description is replaced; other localMedia fields carry over through
            // copy.
            localMedia = localMedia.copy(
                localDescription = MediaDescription.Offer(offer.sdp)
            )
        }
    }

    fun update(offer: MediaAnswer, callId: String): CallState {
        return modify(callId) {
            localMedia = localMedia.copy(
                localDescription = MediaDescription.Answer(offer.sdp)
            )
        }
    }

    /**
     * Only the connected flag is cleared; both local and remote descriptions are kept.
     */
    fun update(action: MediaDisable, id: String): CallState {
        return modify(id) {
            localMedia = localMedia.copy(connected = false)
        }
    }

    fun update(action: RTCAnswerEvent, id: String): CallState {
        return modify(id) {
            // The remote answer's SDP comes from the RTC event body and leaves the local
            // description unchanged.
            localMedia = localMedia.copy(
                remoteDescription = MediaDescription.Answer(action.body.answer)
            )
        }
    }

    fun update(action: MediaConnectionStateUpdate, id: String): CallState =
        modify(id) {
            mediaState = action.state
            // Once disconnected, the connectivity state no longer follows the media state
            if (callConnectivityState !is CallConnectivityState.Disconnected)
                // Example: a media state of Disconnected turns a Connected call into a
                // Reconnecting built with no arguments, a later Connected turns it back, and
                // Failed or New leave it as it was.
                callConnectivityState = when (mediaState) {
                    MediaConnectionState.Connected -> CallConnectivityState.Connected

                    MediaConnectionState.Disconnected -> // media lost: start reconnecting
                        CallConnectivityState.Reconnecting()

                    else -> // other media states leave the connectivity state unchanged
                        callConnectivityState
                }
        }

    fun update(action: CallReconnect, id: String): CallState {
        // When no call exists for the id, one is rebuilt from positional arguments with membership
        // resolved to Joined in the action's conversation, and that conversation is indexed; an
        // existing call only gets isReconnect set.
        return if (calls[id] == null) {
            new(id) {
                val call = Call(
                    true,
                    AppChannelEndpoint(action.from),
                    null,
                    id,
                    StateTransition.Resolved(
                        CoreMemberState.Joined(action.conversationId, action.from)
                    )
                )
                conversationIdToCallId[action.conversationId] = id
                call
            }
        } else {
            modify(id) {
                isReconnect = true
            }
        }
    }

    fun update(action: CallReconnectionRetry, id: String): CallState {
        // Only a call already Reconnecting gets a new state whose retry count is one higher, for
        // example 2 becoming 3; any other connectivity state is left as it is.
        return modify(id) {
            (callConnectivityState as? CallConnectivityState.Reconnecting)?.let { previousState ->
                callConnectivityState = CallConnectivityState.Reconnecting(previousState.retryCount + 1)
            }
        }
    }

    fun update(action: CallReconnectSuccess, id: String): CallState {
        return modify(id) {
            // Success clears the reconnect flag and leaves connectivity to the media-state
            // updates.
            isReconnect = false
        }
    }

    fun update(action: CallReconnectFailure, id: String): CallState {
        return modify(id) {
            isReconnect = false
            // Setting Disconnected after a failed reconnect makes the media-state update stop
            // changing connectivity for this call.
            callConnectivityState = CallConnectivityState.Disconnected
        }
    }

    /**
     * items is the live calls map itself, so callers see later in-place changes.
     */
    override val items: Map<String, Call>
        get() = calls

    override fun toString(): String {
        // Each call is printed as id:call on its own line after the index and user fields.
        return "CallState(" +
                "currentUserId=$currentUserId," +
                "lastModified=$lastModified," +
                "conversationIdToCallId=$conversationIdToCallId," +
                "\n" + "callInfo:${calls.map { "${it.key}:${it.value}\n" }}" +
                ")"
    }
}
