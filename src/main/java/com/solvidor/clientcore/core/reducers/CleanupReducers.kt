/*
 * Dispatches cleanup actions for invites whose hangup has arrived and for calls whose leg has
 * completed, reading both reducers' state from the store. An optional leg id spares the matching
 * invite and call, and an optional conversation id spares that conversation's call. Invites are
 * checked before calls, and each dispatch runs over a map newly built by filter.
 */
package com.solvidor.clientcore.core.reducers

import com.solvidor.clientcore.core.api.CallCleanup
import com.solvidor.clientcore.core.api.InviteCleanup
import com.solvidor.clientcore.core.conversation.LegState
import com.solvidor.clientcore.core.reducers.call.CallReducer
import com.solvidor.clientcore.core.reducers.call.InviteReducer
import com.solvidor.clientcore.redux.Action
import com.solvidor.clientcore.redux.Store

fun Store.cleanupReducers(filteredLegId: String? = null, filteredConversationId: String? = null) {

    val inviteReducer = getState(InviteReducer::class)
    // A null filteredLegId keeps every invite; otherwise only the invite whose rtcId equals it is
    // skipped.
    val filteredInvites = inviteReducer.invites.filter { invite -> filteredLegId?.let { invite.value.rtcId != it } ?: true }
    filteredInvites.forEach { (callId, invite) -> if (invite.hangupReceived) dispatch(Action(InviteCleanup(callId))) }

    val callReducer = getState(CallReducer::class)
    val filteredCalls = callReducer.conversationIdToCallId
        .filter { (conversationId, callId) ->
            (filteredLegId?.let { callId != it } ?: true)
                    && (filteredConversationId?.let { it != conversationId } ?: true)
        }
        .values
    for (callId in filteredCalls) {
        // A callId absent from calls yields null, which is not Completed, so it is skipped.
        if (callReducer.calls[callId]?.legState?.value is LegState.Completed) {
            dispatch(Action(CallCleanup(callId)))
        }
    }
}

/**
 * The extension and this function compile to the same static signature, so the JVM name must
 * differ.
 */
@JvmName("cleanupReducersOf")
fun cleanupReducers(store: Store, filteredLegId: String? = null, filteredConversationId: String? = null) =
    store.cleanupReducers(filteredLegId, filteredConversationId)
