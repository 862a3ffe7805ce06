/*
 * Routes each dispatched action to the SessionState.update overload that matches the runtime type
 * of its body. SocketConnect and SocketConnectEmptyTokenError also pass the action's meta uuid so
 * the state can tag its pending request. Any body type not listed yields null. The reducer keeps
 * the current SessionState in a mutable property and offers a copy of it to the base Reducer
 * through copyState.
 */
package com.solvidor.clientcore.core.reducers

import com.solvidor.clientcore.core.actions.AuthorizationErrorEvent
import com.solvidor.clientcore.core.actions.DeleteSession
import com.solvidor.clientcore.core.actions.MemberInvitedEvent
import com.solvidor.clientcore.core.actions.MemberJoinedEvent
import com.solvidor.clientcore.core.actions.MetricsSuccessfullySent
import com.solvidor.clientcore.core.actions.SessionExpiredTokenEvent
import com.solvidor.clientcore.core.actions.SessionInvalidEvent
import com.solvidor.clientcore.core.actions.SessionInvalidTokenEvent
import com.solvidor.clientcore.core.actions.SessionMaxOpenEvent
import com.solvidor.clientcore.core.actions.SessionSuccessEvent
import com.solvidor.clientcore.core.actions.SessionTimerEvent
import com.solvidor.clientcore.core.actions.SocketConnect
import com.solvidor.clientcore.core.actions.SocketConnectEmptyTokenError
import com.solvidor.clientcore.core.actions.SocketSetSession
import com.solvidor.clientcore.core.actions.SocketStatus
import com.solvidor.clientcore.core.logging.TopicLoggerAdapter
import com.solvidor.clientcore.redux.Action
import com.solvidor.clientcore.redux.Reducer

/**
 * The starting state defaults to a fresh SessionState: session resolved as None and socket
 * Disconnected.
 */
internal class SessionReducer(logger: TopicLoggerAdapter?,
                              override var state: SessionState = SessionState()
): Reducer<SessionState>(logger) {
    init {
        // The interpolation calls SessionState.toString, so the logged text comes from
        // toMaskedString rather than the data class default.
        logger?.v { "STATE INIT: ${this.state}" }
    }

    /**
     * A data class copy() is shallow: the new SessionState shares the same StateTransition and
     * wrapper objects, but reassigning a field on one instance does not affect the other.
     */
    override fun copyState() = state.copy()

    /**
     * Each update call mutates the passed state in place through apply and returns that same
     * instance; branch order is irrelevant because each body type appears once.
     */
    override fun reduce(action: Action<*>, state: SessionState) = when (val body = action.body) {
        is SocketStatus -> state.update(body)
        is SocketConnect -> state.update(body, action.meta.uuid)
        is SocketConnectEmptyTokenError -> state.update(body, action.meta.uuid)
        is SessionSuccessEvent -> state.update(body)
        is DeleteSession -> state.update(body)
        is SocketSetSession -> state.update(body)
        is SessionTimerEvent -> state.update(body)
        is SessionInvalidTokenEvent -> state.update(body)
        is SessionInvalidEvent -> state.update(body)
        is SessionExpiredTokenEvent -> state.update(body)
        is SessionMaxOpenEvent -> state.update(body)
        is AuthorizationErrorEvent -> state.update(body)
        is MemberInvitedEvent -> state.update(body)
        is MemberJoinedEvent -> state.update(body)
        is MetricsSuccessfullySent -> state.update(body)
        else -> null
    }
}
