/*
 * Receives the result of a conversation request and dispatches InviteReconcile for the invite when
 * the result is an HTTP, CS or authorization error and the invite's member state is still None.
 * Any other value, a missing invite or any other member state does nothing.
 */
package com.solvidor.clientcore.core.api

import com.solvidor.clientcore.core.actions.CSError
import com.solvidor.clientcore.core.api.errors.AuthorizationError
import com.solvidor.clientcore.core.middlewares.http.HTTPClientError
import com.solvidor.clientcore.core.reducers.call.CoreMemberState
import com.solvidor.clientcore.core.reducers.call.Invite
import com.solvidor.clientcore.core.reducers.call.InviteState
import com.solvidor.clientcore.redux.Action
import kotlin.jvm.internal.Lambda

internal class InviteReconcileHandler(private val state: InviteState, private val invite: Invite, private val impl: VoiceAPIImpl):
    Lambda<Unit>(1), (Any?) -> Unit {

    override fun invoke(value: Any?) {
        if (value is HTTPClientError || value is CSError || value is AuthorizationError) {
            // Looks up the invite in the state captured when the handler was created, not in the
            // store's current state.
            val currentInvite = state.invites[invite.rtcId]
            val inviteMemberState = currentInvite?.memberState
            if (inviteMemberState?.value == CoreMemberState.None) {
                val inviteReconcile = InviteReconcile(invite.rtcId)
                impl.store.dispatch(Action(inviteReconcile))
            }
        }
    }

}
