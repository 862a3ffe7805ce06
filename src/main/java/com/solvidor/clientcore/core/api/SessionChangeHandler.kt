/*
 * Reacts to session state changes while the socket is connected. When a non-null session id
 * differs from the cached one, it cleans up the reducers and requests the conversation again for
 * every invite still in member state None. The cached id lives in a shared reference, so each run
 * compares against the value from the previous run. Losing the connection clears it, so the next
 * connected session that has an id is treated as new.
 */
package com.solvidor.clientcore.core.api

import com.solvidor.clientcore.core.actions.GetConversationRequest
import com.solvidor.clientcore.core.actions.SocketConnectionStatus
import com.solvidor.clientcore.core.reducers.SessionReducer
import com.solvidor.clientcore.core.reducers.SessionState
import com.solvidor.clientcore.core.reducers.call.CoreMemberState
import com.solvidor.clientcore.core.reducers.call.Invite
import com.solvidor.clientcore.core.reducers.call.InviteReducer
import com.solvidor.clientcore.core.reducers.call.InviteState
import com.solvidor.clientcore.core.reducers.cleanupReducers
import com.solvidor.clientcore.redux.Action
import com.solvidor.clientcore.redux.ActionMeta
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

internal class SessionChangeHandler(private val impl: VoiceAPIImpl, private val cachedSessionId: Ref.ObjectRef<String?>) :
    Lambda<Unit>(0), () -> Unit {

    override fun invoke() {
        val store = impl.store
        val state = store.getState(SessionReducer::class) as SessionState
        val sessionState = state.sessionStatus.value
        val newSessionId = sessionState.id
        if (state.connectionStatus.state == SocketConnectionStatus.Connected) {
            if(newSessionId != null && newSessionId != cachedSessionId.element) {
                // Cleanup runs before the invites are read, so only invites that remain after
                // cleanup are fetched again.
                cleanupReducers(impl.store)
                // Candidates are collected first and dispatched afterwards, so no dispatch happens
                // while the invites map is being iterated.
                val invitesToBeFetched: MutableMap<String, Invite> = mutableMapOf()
                (impl.store.getState(InviteReducer::class) as InviteState)
                    .invites.forEach { entry: Map.Entry<String, Invite> ->
                        // only invites whose member state is still None are fetched again
                        if (entry.value.memberState.value == CoreMemberState.None) {
                            invitesToBeFetched[entry.key] = entry.value
                        }
                    }
                invitesToBeFetched.forEach { entry ->
                    impl.store.dispatch(Action(GetConversationRequest(entry.value.conversationId), ActionMeta(entityId = entry.value.rtcId)))
                }
            }
        } else {
            // Clearing the id on disconnect means a reconnect with the same session id still
            // triggers cleanup and the refetch.
            cachedSessionId.element = null
            return
        }
        // This runs whenever the socket is connected, so the next run compares against this id, even when it is null.
        cachedSessionId.element = sessionState.id
    }

}
