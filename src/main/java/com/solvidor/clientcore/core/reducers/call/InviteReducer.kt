/*
 * Routes each redux action to the matching InviteState.update overload and returns its result, or
 * null when no branch applies. Channel events key the update by their channel id, InviteCleanup
 * and InviteReconcile by callId, and error reports, API requests and API responses by the action's
 * meta entityId. Kick and join requests also pass the meta uuid. Among API actions, only
 * MemberKickRequest, MemberJoinRequest and GetConversation reach update.
 */
package com.solvidor.clientcore.core.reducers.call

import com.solvidor.clientcore.core.actions.ApiRequest
import com.solvidor.clientcore.core.actions.ApiResponse
import com.solvidor.clientcore.core.actions.ErrorReport
import com.solvidor.clientcore.core.actions.GetConversation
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
import com.solvidor.clientcore.core.logging.TopicLoggerAdapter
import com.solvidor.clientcore.redux.Action
import com.solvidor.clientcore.redux.Reducer

/**
 * Starts from the given InviteState, or a default one, and logs it once through the optional
 * logger.
 */
internal class InviteReducer(logger: TopicLoggerAdapter?, state: InviteState = InviteState()) :
    Reducer<InviteState>(logger) {
    override var state = state

    override fun copyState() = state.copy()

    init {
        logger?.v { "STATE INIT: ${this.state}" }
    }

    override fun reduce(action: Action<*>, state: InviteState) = when {
        action.body is ErrorReport -> {
             // A missing entityId becomes an empty id instead of skipping the report.
             state.update(action.body, action.meta.entityId ?: "")
        }

        action.body is SessionSuccessEvent -> {
            state.update(action.body)
        }

        action.body is MemberInvitedEvent -> {
            // If the channel has no id, let yields null and update is not called; the same holds
            // for each channel event branch below.
            action.body.body.channel.id?.let { conversationId ->
                state.update(action.body, id = conversationId)
            }
        }

        action.body is PushMemberInvitedEvent -> {
            action.body.body.channel.id?.let { id ->
                state.update(action.body, id = id)
            }
        }

        action.body is MemberJoinedEvent -> {
            action.body.body.channel.id?.let { id ->
                state.update(action.body, id = id)
            }
        }

        action.body is MemberLeftEvent -> {
            action.body.body.channel.id?.let { id ->
                state.update(action.body, id = id)
            }
        }

        action.body is RTCHangupEvent -> {
            action.body.body.channel.id?.let { id ->
                state.update(action.body, id = id)
            }
        }

        action.body is InviteCleanup -> {
            state.update(action.body, id = action.body.callId)
            // Update runs for its effect on state, but this branch returns null whatever update
            // returns.
            null
        }

        action.body is InviteReconcile -> {
            state.update(action.body, id = action.body.callId)
        }

        action.body is ApiRequest -> {
            // Any request type other than kick or join yields null without calling update.
            val conversationId = action.meta.entityId ?: ""
            when (action.body) {
                is MemberKickRequest -> state.update(action.body, conversationId, action.meta.uuid)
                is MemberJoinRequest -> state.update(action.body, conversationId, action.meta.uuid)
                else -> null
            }
        }

        action.body is ApiResponse -> {
            val conversationId = action.meta.entityId ?: ""
            // Among API responses, only GetConversation reaches update; others yield null.
            when (action.body) {
                is GetConversation -> state.update(action.body, conversationId)
                else -> null
            }
        }

        else -> null
    }
}
