/*
 * Implements SessionAPI by dispatching store actions and watching SessionReducer state to learn
 * their outcome. Each public call registers a one-shot subscription before it dispatches the
 * actions that should satisfy it. That subscription removes itself through the cleanup function
 * returned by store.subscribe and then runs the caller's callback. A long-lived subscription set
 * up in init reacts to connection status changes. It notifies the listener, reports reconnection
 * metrics and tears the session down after a disconnect that carries a reason. createSession with
 * an active session first deletes it and waits for a client-disconnect reason before connecting
 * again.
 */
package com.solvidor.clientcore.core.api

import com.solvidor.clientcore.core.actions.DeleteSession
import com.solvidor.clientcore.core.actions.MetricsSuccessfullySent
import com.solvidor.clientcore.core.actions.MetricsWsReconnectionTime
import com.solvidor.clientcore.core.actions.MetricsWsReconnectionTimeReq
import com.solvidor.clientcore.core.actions.SessionNoActiveSessionError
import com.solvidor.clientcore.core.actions.SocketConnect
import com.solvidor.clientcore.core.actions.SocketConnectionFailedReason
import com.solvidor.clientcore.core.actions.SocketConnectionStatus
import com.solvidor.clientcore.core.actions.SocketConnectionStatusWrapper
import com.solvidor.clientcore.core.actions.SocketDisconnect
import com.solvidor.clientcore.core.actions.SocketSetSession
import com.solvidor.clientcore.core.actions.SocketSetSessionId
import com.solvidor.clientcore.core.actions.UpdateSessionRequest
import com.solvidor.clientcore.core.api.errors.invokeCallbackWithError
import com.solvidor.clientcore.core.generateTimeStamp
import com.solvidor.clientcore.core.logging.LoggerAdapter
import com.solvidor.clientcore.core.logging.Topic
import com.solvidor.clientcore.core.reducers.SessionReducer
import com.solvidor.clientcore.core.reducers.SessionState
import com.solvidor.clientcore.redux.Action
import com.solvidor.clientcore.redux.ActionMeta
import com.solvidor.clientcore.redux.Store
import com.solvidor.clientcore.redux.StoredSubscription
import com.solvidor.clientcore.utils.StateTransition

class SessionAPIImpl(
    val store: Store,
    loggerAdapter: LoggerAdapter,
) : SessionAPI {

    private val logger = loggerAdapter.withTopic(Topic.Api.Session)
    /**
     * Set by setSessionListener; while null, every listener notification is skipped by the safe
     * calls.
     */
    internal var _sessionListener: SessionListener? = null

    init {
        store.subscribe(SessionReducer::class) {
            // Last connection status that has been handled
            var connectionStatus: SocketConnectionStatusWrapper? = null

            StoredSubscription {
                val sessionState = store.getState(SessionReducer::class) as SessionState

                // connectionStatus lives in the subscribe factory's closure, so it persists across
                // notifications. It starts null, so the first state always passes. Repeated
                // notifications with an unchanged state are ignored, which lets each transition
                // reach the listener once.
                if (connectionStatus?.state == sessionState.connectionStatus.state) return@StoredSubscription
        
                when (sessionState.connectionStatus.state) {
                    SocketConnectionStatus.Connected -> {
                        // Reconnection is reported only while the session status is Resolved.
                        if (sessionState.sessionStatus is StateTransition.Resolved) {
                            _sessionListener?.onReconnection()
        
                            // Any of these early returns also skips the connectionStatus update
                            // below. A later notification that is still Connected therefore runs
                            // this branch again.
                            val sessionId = sessionState.sessionStatus.value?.id ?: return@StoredSubscription
                            val timeOfFirstRetry = sessionState.timeOfFirstRetry ?: return@StoredSubscription
                            val retryNumber = sessionState.retryNumber ?: return@StoredSubscription
                            // Elapsed time is measured in the units generateTimeStamp returns. For
                            // example, a first retry at 1000 and a current stamp of 4500 give
                            // 3500.
                            val totalReconnectionTime = generateTimeStamp().toLong() - timeOfFirstRetry.toLong()
        
                            // A MetricsWsReconnectionTime result is followed by
                            // MetricsSuccessfullySent, while an Exception result is only logged.
                            // Any other result type is ignored.
                            store.dispatch(
                                Action(
                                    MetricsWsReconnectionTimeReq(
                                        sessionId,
                                        totalReconnectionTime,
                                        retryNumber,
                                        "TIME_TO_RECONNECT_SUCCESS",
                                    ),
                                    ActionMeta(callback = {
                                        when (it) {
                                            is MetricsWsReconnectionTime -> store.dispatch(Action(MetricsSuccessfullySent(null, null)))
                                            is Exception -> logger.e("Failed to publish socket reconnection metrics $it")
                                        }
                                    }),
                                )
                            )
                        }

                        connectionStatus = sessionState.connectionStatus
                    }
        
                    SocketConnectionStatus.Reconnecting -> {
                        if (sessionState.sessionStatus is StateTransition.Resolved) {
                            _sessionListener?.onReconnecting()
                        }

                        connectionStatus = sessionState.connectionStatus
                    }
        
                    SocketConnectionStatus.Disconnected -> {
                        // A disconnect only ends the session when the session value carries a
                        // reason. The session is deleted and the socket disconnected before the
                        // listener hears the error.
                        val reason = sessionState.sessionStatus.value?.reason
        
                        if (reason != null) {
                            store.dispatch(Action(DeleteSession))
                            store.dispatch(Action(SocketDisconnect))

                            _sessionListener?.onSessionError(reason)
                        }

                        connectionStatus = sessionState.connectionStatus
                    }
        
                    else -> {}
                }
            }
        }
    }

    /**
     * Resolves callback once sessionStatus becomes Failed or Resolved, and ignores intermediate
     * states. cleanup is a var so the subscription can unsubscribe itself from inside its own
     * body.
     */
    private fun onCreateSession(callback: (Exception?, String?) -> Unit) {
        var cleanup: (() -> Unit)? = null
        cleanup = store.subscribe(SessionReducer::class) {
            StoredSubscription {
                val sessionState = store.getState(SessionReducer::class) as SessionState
                val sessionStatus = sessionState.sessionStatus
                if (sessionStatus is StateTransition.Failed) {
                    cleanup?.invoke()

                    // On failure, a socket that is still connected is closed so no half-open
                    // connection remains.
                    if (sessionState.connectionStatus.state == SocketConnectionStatus.Connected) {
                        store.dispatch(Action(SocketDisconnect))
                    }

                    invokeCallbackWithError(sessionStatus.error.second, callback)
                } else if (sessionStatus is StateTransition.Resolved) {
                    cleanup?.invoke()

                    // The callback receives the id, which may be null. The socket is told the id
                    // afterwards, and only when it is non-null.
                    callback(null, sessionStatus.value?.id)
                    sessionStatus.value?.id?.let { sessionId ->
                        store.dispatch(Action(SocketSetSessionId(sessionId)))
                    }
                }
            }
        }
    }

    /**
     * Completes only after the session id is gone and the socket has moved into Disconnected from
     * another state.
     */
    private fun onDeleteSession(callback: (Exception?) -> Unit) {
        var cleanup: (() -> Unit)? = null
        cleanup = store.subscribe(SessionReducer::class) {
            // This state is captured when the subscription is created, outside StoredSubscription.
            // For example, subscribing while Connected and later seeing Disconnected with no id
            // fires the callback. If the state was already Disconnected at subscribe time, the
            // condition never holds.
            val connectionStatus = (store.getState(SessionReducer::class) as SessionState).connectionStatus.state
            StoredSubscription {
                val sessionState = store.getState(SessionReducer::class) as SessionState
                if (sessionState.sessionStatus.value?.id == null &&
                    sessionState.connectionStatus.state == SocketConnectionStatus.Disconnected &&
                    sessionState.connectionStatus.state != connectionStatus
                ) {
                    cleanup?.invoke()
                    callback(null)
                }
            }
        }
    }

    /**
     * Fires once the reducer's reason is ClientDisconnected and always passes a null error.
     */
    private fun onDeleteSessionClientDisconnect(callback: (Exception?) -> Unit) {
        var cleanup: (() -> Unit)? = null
        cleanup = store.subscribe(SessionReducer::class) {
            StoredSubscription {
                if ((store.getState(SessionReducer::class) as SessionState).reason == SocketConnectionFailedReason.ClientDisconnected) {
                    cleanup?.invoke()
                    callback(null)
                }
            }
        }
    }

    override fun createSession(
        token: String,
        sessionId: String?,
        callback: (Exception?, String?) -> Unit,
    ) {
        // With an existing session, the wait is registered first, then delete and disconnect are
        // dispatched. The new connection starts only after the client-disconnect reason appears.
        if ((store.getState(SessionReducer::class) as SessionState).sessionStatus.value?.id != null) {
            onDeleteSessionClientDisconnect {
                if (it != null) {
                    invokeCallbackWithError(SessionNoActiveSessionError(), callback)
                } else {
                    onCreateSession(callback)
                    store.dispatch(Action(SocketConnect(token, sessionId)))
                }
            }
            store.dispatch(Action(DeleteSession))
            store.dispatch(Action(SocketDisconnect))
        } else {
            // With no session, the outcome watcher is registered before SocketConnect, so that
            // dispatch's state changes reach it.
            onCreateSession(callback)
            store.dispatch(Action(SocketConnect(token, sessionId)))
        }
    }

    override fun deleteSession(callback: (Exception?) -> Unit) {
        // With no session id, the callback gets SessionNoActiveSessionError immediately and
        // nothing is dispatched.
        if ((store.getState(SessionReducer::class) as SessionState).sessionStatus.value?.id == null) {
            invokeCallbackWithError(SessionNoActiveSessionError(), callback)
        } else {
            onDeleteSession(callback)
            store.dispatch(Action(DeleteSession))
            store.dispatch(Action(SocketDisconnect))
        }
    }

    override fun refreshSession(
        token: String,
        callback: (Exception?) -> Unit,
    ) {
        // Refreshing needs the current session id; without one the callback gets
        // SessionNoActiveSessionError and the method returns.
        val sessionId = (store.getState(SessionReducer::class) as SessionState).sessionStatus.value?.id ?: run {
            invokeCallbackWithError(SessionNoActiveSessionError(), callback)
            return
        }

        store.dispatch(
            Action(
                UpdateSessionRequest(
                    sessionId,
                    token,
                ),
                ActionMeta(callback = {
                    if (it is Exception) {
                        // An Exception result from the update request goes to the caller, and the
                        // socket's session is left unchanged.
                        invokeCallbackWithError(it, callback)
                    } else {
                        // The socket receives the new token before the caller is told the refresh
                        // succeeded.
                        store.dispatch(
                            Action(
                                SocketSetSession(
                                    sessionId,
                                    token,
                                )
                            )
                        )
                        callback(null)
                    }
                }),
            )
        )
    }

    /**
     * Replaces any previous listener, so only one receives events at a time.
     */
    override fun setSessionListener(listener: SessionListener) {
        _sessionListener = listener
    }
}
