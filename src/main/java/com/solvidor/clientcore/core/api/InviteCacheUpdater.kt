/*
 * Watches the last modified invite in the store and turns its transitions into invite and
 * invite-cancel callbacks, keeping a cache of invite copies keyed by rtcId. An invite seen for the
 * first time is cached and optionally announced. Its conversation is then requested, together with
 * a 60000 timeout action whose callback is an InviteReconcileHandler. Later updates are compared
 * against the cached copy to decide whether the invite was answered elsewhere, rejected elsewhere,
 * timed out or cancelled remotely. The cache is refreshed at the end of each run.
 */
package com.solvidor.clientcore.core.api

import com.solvidor.clientcore.core.actions.GetConversationRequest
import com.solvidor.clientcore.core.actions.TimeoutAction
import com.solvidor.clientcore.core.conversation.from
import com.solvidor.clientcore.core.reducers.ConfigReducer
import com.solvidor.clientcore.core.reducers.ConfigState
import com.solvidor.clientcore.core.reducers.call.CoreMemberState
import com.solvidor.clientcore.core.reducers.call.Invite
import com.solvidor.clientcore.core.reducers.call.InviteReducer
import com.solvidor.clientcore.core.reducers.call.InviteState
import com.solvidor.clientcore.redux.Action
import com.solvidor.clientcore.redux.ActionMeta
import kotlin.jvm.internal.Lambda

internal class InviteCacheUpdater(private val impl: VoiceAPIImpl, private val cache: MutableMap<String, Invite>):
    Lambda<Unit>(0), () -> Unit {

    /**
     * Returns AnsweredElsewhere when the invite is now Joined with no requestId and the cached
     * copy was still None. Any other combination, including a missing cached copy, returns null.
     */
    private fun handleLocalCancelTransition(state: InviteState, invite: Invite): VoiceInviteCancelReason? {
        val oldInviteState =  cache[state.lastModified]
        if (invite.memberState.value is CoreMemberState.Joined) {
            if (invite.memberState.requestId == null &&
                oldInviteState?.memberState?.value == CoreMemberState.None) {
                return VoiceInviteCancelReason.AnsweredElsewhere
            }
        }
        return null
    }

    /**
     * Yields a reason only when all of these hold: the cached copy had no hangup or was still
     * None, the invite now has a hangup and is Left, it was not Joined before, and it has no
     * requestId. A missing cached copy therefore gives null. For example, Left with reasonCode
     * REMOTE_REJECT gives RejectedElsewhere, otherwise SIP code 487 gives RemoteTimeout, and
     * anything else gives RemoteCancel.
     */
    private fun handleRemoteCancelTransition(state: InviteState, invite: Invite): VoiceInviteCancelReason? {
        val oldInviteState = cache[state.lastModified]
        val de01Received = oldInviteState?.hangupReceived == false || oldInviteState?.memberState?.value == CoreMemberState.None
        val memberStateLeft = invite.hangupReceived && invite.memberState.value is CoreMemberState.Left
        val memberStateJoined = oldInviteState?.memberState?.value is CoreMemberState.Joined
        val isLocalUser = invite.memberState.requestId != null
        val isWeb = invite.FS_SIP_Code == 487
        val rejectedElsewhere = (invite.memberState.value as? CoreMemberState.Left)?.reasonCode == "REMOTE_REJECT"

        val cancelReason = if (de01Received && memberStateLeft && !memberStateJoined && !isLocalUser) {
            when {
                rejectedElsewhere -> VoiceInviteCancelReason.RejectedElsewhere
                isWeb -> VoiceInviteCancelReason.RemoteTimeout
                else -> VoiceInviteCancelReason.RemoteCancel
            }
        } else null
        return cancelReason
    }

    override fun invoke() {
        val state = impl.store.getState(InviteReducer::class) as InviteState
        val invite = state.lastModified?.let {
            state.invites[it]
        }
        if (state.lastModified == null) {
            return
        }

        // First sighting of an invite, so it is cached before any requests are dispatched.
        if (invite != null && cache[state.lastModified] == null) {
            cache[invite.rtcId] = invite.copy()
            val enableWsInvites = (impl.store.getState(ConfigReducer::class) as ConfigState).enableWsInvites
            // Socket invites are announced to the listener only when the config enables them.
            if (enableWsInvites && invite.isSocketInvite) {
                impl._listener?.onCallInvite(invite.rtcId, from(invite.from), invite.from.type)
            }
            impl.store.dispatch(Action(GetConversationRequest(invite.conversationId), ActionMeta(entityId = invite.rtcId)))
            // The handler is built with this state snapshot and this invite, and the timeout wraps
            // the same conversation request.
            impl.store.dispatch(Action(TimeoutAction(GetConversationRequest(invite.conversationId), 60000),
                ActionMeta(entityId = invite.rtcId, callback = InviteReconcileHandler(state, invite, impl)))
            )
        } else {
            // the invite is no longer in the state, so it is dropped from the cache
            if (invite == null && cache[state.lastModified] != null) {
                cache.remove(state.lastModified)
                return
            }
            //handling local terminated status for updated join action
            if (invite != null) {
                // Both transition checks read the cached copy, which still holds the previous
                // snapshot because the cache is refreshed only afterwards.
                handleLocalCancelTransition(state, invite)?.let {
                    impl._listener?.onCallInviteCancel(invite.rtcId, it)
                }
            }
            //handling terminated status due to cancel and reject
            if (invite != null) {
                handleRemoteCancelTransition(state, invite)?.let {reason ->
                    impl._listener?.onCallInviteCancel(invite.rtcId, reason)
                }
            }
        }
        if (invite != null) {
            cache[invite.rtcId] = invite.copy()
        }
    }
}
