/*
 * Holds the session lifecycle, the websocket connection status, retry metrics, the token and the
 * application id, and changes them in place through one update overload per action type. Most
 * session changes go through the toPending, toResolved and toFailed helpers applied to the current
 * StateTransition, while DeleteSession and some disconnect cases assign a Resolved value directly.
 * A connect normally moves the session to Pending under the action's uuid; a success event
 * resolves it, and error, timer or socket events fail it or mark it Inactive.
 */
package com.solvidor.clientcore.core.reducers

import com.solvidor.clientcore.core.generateTimeStamp
import com.solvidor.clientcore.core.actions.AuthorizationError
import com.solvidor.clientcore.core.actions.AuthorizationErrorEvent
import com.solvidor.clientcore.core.actions.DeleteSession
import com.solvidor.clientcore.core.actions.MemberInvitedEvent
import com.solvidor.clientcore.core.actions.MemberJoinedEvent
import com.solvidor.clientcore.core.actions.MetricsSuccessfullySent
import com.solvidor.clientcore.core.actions.SessionEmptyTokenError
import com.solvidor.clientcore.core.actions.SessionExpiredTokenError
import com.solvidor.clientcore.core.actions.SessionExpiredTokenEvent
import com.solvidor.clientcore.core.actions.SessionInvalidError
import com.solvidor.clientcore.core.actions.SessionInvalidEvent
import com.solvidor.clientcore.core.actions.SessionInvalidTokenError
import com.solvidor.clientcore.core.actions.SessionInvalidTokenEvent
import com.solvidor.clientcore.core.actions.SessionMaxOpenEvent
import com.solvidor.clientcore.core.actions.SessionMaxOpenSessions
import com.solvidor.clientcore.core.actions.SessionSocketTransportError
import com.solvidor.clientcore.core.actions.SessionStatus
import com.solvidor.clientcore.core.actions.SessionSuccessEvent
import com.solvidor.clientcore.core.actions.SessionTimeoutError
import com.solvidor.clientcore.core.actions.SessionTimerEvent
import com.solvidor.clientcore.core.actions.SocketConnect
import com.solvidor.clientcore.core.actions.SocketConnectEmptyTokenError
import com.solvidor.clientcore.core.actions.SocketConnectionFailedReason
import com.solvidor.clientcore.core.actions.SocketConnectionStatus
import com.solvidor.clientcore.core.actions.SocketConnectionStatusWrapper
import com.solvidor.clientcore.core.actions.SocketSetSession
import com.solvidor.clientcore.core.actions.SocketStatus
import com.solvidor.clientcore.core.api.SessionErrorReason
import com.solvidor.clientcore.utils.StateTransition
import com.solvidor.clientcore.utils.toFailed
import com.solvidor.clientcore.utils.toPending
import com.solvidor.clientcore.utils.toResolved
import com.solvidor.clientcore.utils.toMaskedString

/**
 * State of the session and of its websocket connection
 */
internal data class SessionState(var sessionStatus: StateTransition<SessionStatus> = StateTransition.Resolved(SessionStatus.None),
                            var connectionStatus: SocketConnectionStatusWrapper = SocketConnectionStatusWrapper(SocketConnectionStatus.Disconnected, null),
                            var timeOfFirstRetry: Number? = null,
                            var retryNumber: Int? = null,
                            var reason: SocketConnectionFailedReason? = null,
                            var token: String? = null,
                            var applicationId: String? = null) {

    fun update(action: SocketConnect, uuid: String) = apply {
        // The pending target is an Active placeholder with empty id, user and api key fields; the
        // real values only arrive with SessionSuccessEvent.
        sessionStatus = toPending(sessionStatus, SessionStatus.Active("", SessionUser("", ""), null, ""), uuid)
        token = action.token
    }

    /**
     * Passes through Pending first so the failure is recorded against this action's uuid, then
     * fails at once with SessionEmptyTokenError; the token field is left untouched.
     */
    fun update(action: SocketConnectEmptyTokenError, uuid: String) = apply {
        sessionStatus = toPending(sessionStatus, SessionStatus.None, uuid)
        sessionStatus = toFailed(sessionStatus, SessionEmptyTokenError())
    }

    fun update(action: MetricsSuccessfullySent) = apply {
        // Both values are replaced as sent, which is how timeOfFirstRetry can be reset after the
        // first Reconnecting set it.
        timeOfFirstRetry = action.timeOfFirstRetry
        retryNumber = action.retryNumber
    }

    fun update(action: SocketStatus) = apply {
        // Every branch here reads connectionStatus before it is overwritten below, so it sees the
        // previous socket state.
        when (action.status) {
            SocketConnectionStatus.Disconnected -> {
                when (val sessionStatus = sessionStatus) {
                    is StateTransition.Pending -> {
                        // A client-initiated disconnect keeps the request Pending; any other
                        // reason, including null, fails it with SessionSocketTransportError.
                        val sessionNotStarted = action.reason == SocketConnectionFailedReason.ClientDisconnected
                        if (!sessionNotStarted) this.sessionStatus = toFailed(this.sessionStatus, SessionSocketTransportError())
                    }
                    is StateTransition.Resolved -> {
                        // An id that is null or empty means no session has started, so only the
                        // failure reason can change here.
                        if (sessionStatus.value.id.isNullOrEmpty() || this.sessionStatus.value.id == null) {
                            // No active session: only a client-initiated disconnect is remembered
                            if (action.status == SocketConnectionStatus.Disconnected && action.reason == SocketConnectionFailedReason.ClientDisconnected) reason = SocketConnectionFailedReason.ClientDisconnected
                        } else {
                            // Example: previous state Reconnecting, new state Disconnected, gives
                            // Inactive with TransportClosed whatever the reason.
                            if (connectionStatus.state == SocketConnectionStatus.Reconnecting) {
                                this.sessionStatus = StateTransition.Resolved(SessionStatus.Inactive(null, null, SessionErrorReason.TransportClosed))

                            }
                            if (connectionStatus.state == SocketConnectionStatus.Connected) {
                                // Only these three reasons end a live session from Connected; any
                                // other reason leaves sessionStatus as it was.
                                when (action.reason) {
                                    SocketConnectionFailedReason.ServerDisconnected -> this.sessionStatus = StateTransition.Resolved(SessionStatus.Inactive(null, null, SessionErrorReason.TokenExpired))
                                    SocketConnectionFailedReason.PingTimeout -> this.sessionStatus = StateTransition.Resolved(SessionStatus.Inactive(null, null, SessionErrorReason.PingTimeout))
                                    SocketConnectionFailedReason.ClientNetworkError -> this.sessionStatus = StateTransition.Resolved(SessionStatus.Inactive(null, null, SessionErrorReason.TransportClosed))
                                    else -> {}
                                }
                            }
                        }
                    }
                    else -> {}
                }
            }
            SocketConnectionStatus.Reconnecting -> {
                // The retry count is replaced on every Reconnecting status, while the first retry
                // time is kept once set.
                connectionStatus = SocketConnectionStatusWrapper(action.status, generateTimeStamp())
                retryNumber = action.retryNumber
                // Example: Reconnecting at timestamps 100 and then 200 leaves timeOfFirstRetry at
                // 100.
                if (timeOfFirstRetry == null) {
                    timeOfFirstRetry = action.timestamp
                }
            }
            else -> {}
        }

        // Runs for every status, after the branches above have used the old value, and stamps it
        // with a new timestamp.
        connectionStatus = SocketConnectionStatusWrapper(action.status, generateTimeStamp())

    }

    fun update(event: SessionSuccessEvent) = apply {
        // A success clears any remembered disconnect reason before the session is resolved as
        // Active with the server's id, user and api key.
        reason = null
        sessionStatus = toResolved(sessionStatus, SessionStatus.Active(event.body.id,
                SessionUser(event.body.user_id, event.body.name), apiKey = event.body.api_key))
    }

    fun update(action: SessionTimerEvent) = apply {
        // Fails only when the pending request id equals the uuid of the timer's original action,
        // so a timer started for a different request leaves the current one alone.
        if (sessionStatus is StateTransition.Pending && (sessionStatus as StateTransition.Pending).requestId == action.originalAction.meta.uuid)
                sessionStatus = toFailed(sessionStatus, SessionTimeoutError())
    }

    fun update(action: SessionInvalidEvent) = apply {
        sessionStatus = toFailed(sessionStatus, SessionInvalidError())
    }

    fun update(action: SessionInvalidTokenEvent) = apply {
        sessionStatus = toFailed(sessionStatus, SessionInvalidTokenError())
    }

    fun update(action: AuthorizationErrorEvent) = apply {
        sessionStatus = toFailed(sessionStatus, AuthorizationError())
    }

    fun update(action: SessionExpiredTokenEvent) = apply {
        sessionStatus = toFailed(sessionStatus, SessionExpiredTokenError())
    }

    fun update(action: SessionMaxOpenEvent) = apply {
        sessionStatus = toFailed(sessionStatus, SessionMaxOpenSessions())
    }

    /**
     * Assigns Resolved None directly instead of going through toResolved, and clears the token;
     * retry fields, reason and applicationId are kept.
     */
    fun update(action: DeleteSession) = apply {
        token = null
        sessionStatus = StateTransition.Resolved(SessionStatus.None)
    }

    fun update(action: SocketSetSession) = apply {
        // Only the token changes; the session and connection status stay as they are.
        token = action.token
    }

    fun update(action: MemberInvitedEvent) = apply {
        // Invited and joined events write the same field, so the later of the two wins.
        applicationId = action.application_id
    }

    fun update(action: MemberJoinedEvent) = apply {
        applicationId = action.application_id
    }

    /**
     * Each field is turned into text first, so null fields show as "null" before toMaskedString
     * builds the result.
     */
    override fun toString(): String = toMaskedString(mapOf(
        "sessionStatus" to sessionStatus.toString(),
        "connectionStatus" to connectionStatus.toString(),
        "timeOfFirstRetry" to timeOfFirstRetry.toString(),
        "retryNumber" to retryNumber.toString(),
        "reason" to reason.toString(),
        "token" to token.toString(),
        "applicationId" to applicationId.toString()
    ))

}
