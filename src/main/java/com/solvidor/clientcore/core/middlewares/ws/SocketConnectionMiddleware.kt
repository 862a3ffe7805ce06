/*
 * Connects a socket client to a redux-style store in both directions. On creation it installs a
 * delegate on the client, so connection-status changes and unrecognised socket events are
 * dispatched as actions. The returned middleware acts on socket actions and then passes each
 * action on. For SocketConnect it reads host, path and SDK/OS details from the config state and
 * builds a query string. It then reports an empty token, warns about a missing host or path, or
 * connects and starts a 5-second response timer. Exceptions raised while handling an action are
 * logged and dispatched as an ErrorReport.
 */
package com.solvidor.clientcore.core.middlewares.ws

import com.solvidor.clientcore.BuildKonfig
import com.solvidor.clientcore.core.actions.ErrorReport
import com.solvidor.clientcore.core.actions.SessionTimerEvent
import com.solvidor.clientcore.core.actions.SocketConnect
import com.solvidor.clientcore.core.actions.SocketConnectEmptyTokenError
import com.solvidor.clientcore.core.actions.SocketConnectionFailedReason
import com.solvidor.clientcore.core.actions.SocketConnectionStatus
import com.solvidor.clientcore.core.actions.SocketDisconnect
import com.solvidor.clientcore.core.actions.SocketSetSession
import com.solvidor.clientcore.core.actions.SocketSetSessionId
import com.solvidor.clientcore.core.actions.SocketStatus
import com.solvidor.clientcore.core.actions.TimeoutAction
import com.solvidor.clientcore.core.actions.UnknownSocketEvent
import com.solvidor.clientcore.core.generateTimeStamp
import com.solvidor.clientcore.core.logging.TopicLoggerAdapter
import com.solvidor.clientcore.core.logging.v
import com.solvidor.clientcore.core.reducers.ConfigReducer
import com.solvidor.clientcore.core.reducers.ConfigState
import com.solvidor.clientcore.redux.Action
import com.solvidor.clientcore.redux.Store

fun SocketConnectionMiddleware(
    store: Store,
    ws: SocketClient,
    logger: TopicLoggerAdapter,
): ((Action<*>) -> Action<*>) -> (Action<*>) -> Action<*> {
    // The delegate is assigned each time this function runs, replacing any delegate already set on
    // the same client.
    ws.delegate = (object : SocketClientDelegate {
        override fun didReceiveNewSocketConnectionStatusEvent(
            type: SocketConnectionStatus,
            reason: SocketConnectionFailedReason?,
            timestamp: Number,
            retryNumber: Int?,
        ) {
            // The status fields are wrapped unchanged into a SocketStatus action; reason and
            // retryNumber may be null.
            store.dispatch(Action(SocketStatus(type, reason, timestamp, retryNumber)))
        }

        override fun didReceiveNewSocketEvent(event: UnknownSocketEvent) {
            store.dispatch(Action(event))
        }
    })

    return { next ->
        { action: Action<*> ->
            logger.v(action) { "" }

            // This is read before the try block, so an exception from the lookup or the cast is
            // not turned into an ErrorReport and the action is not forwarded.
            val state = store.getState(ConfigReducer::class) as ConfigState
            try {
                when (val payload = action.body) {
                    is SocketConnect -> {
                        val host = state.wsHost
                        val path = state.wsPath
                        val token = payload.token
                        // A null sessionId leaves session_id out of the query. For example, with
                        // token abc the query starts
                        // session_version=0.0.3&token=abc&SDK_version=...
                        val sessionId = payload.sessionId

                        // Handshake query parameters; entries without a value are left out
                        val queryString = mapOf(
                            "session_version" to "0.0.3",
                            "token" to token,
                            "SDK_version" to BuildKonfig.releaseVersion,
                            "SDK_name" to state.sdkName,
                            "acknowledge_events" to "true",
                            "session_id" to sessionId,
                            "OS_family" to state.osFamily,
                            "OS_revision" to state.osRevision,
                        ).filterValues { value -> value != null }.map {
                            (key, value) -> "$key=$value"
                        }.joinToString("&")

                        // The checks run in order, so an empty token is reported even when host or
                        // path is also missing, and a missing host hides a missing path.
                        when {
                            token == "" -> {
                                store.dispatch(Action(SocketConnectEmptyTokenError))
                            }
                            host == null -> {
                                logger.w { "SocketConnect host null, login ignored $host, $path" }
                            }
                            path == null -> {
                                logger.w { "SocketConnect path null, login ignored $host, $path" }
                            }
                            else -> {
                                // SocketConfig supplies the reconnection attempts, delay and
                                // randomization factor. The query string is given both to it and
                                // directly to connect.
                                val socketConfig = SocketConfig(queryString, path)
                                ws.connect(
                                    host,
                                    path,
                                    socketConfig.reconnectionAttempts,
                                    socketConfig.reconnectionDelay,
                                    socketConfig.randomizationFactor,
                                    token,
                                    sessionId,
                                    queryString,
                                )
                                // The timer starts only after connect has been called. Its
                                // callback dispatches a SessionTimerEvent that carries the
                                // original SocketConnect action.
                                ws.startVerifyResponseTimer(5_000) {
                                    store.dispatch(Action(SessionTimerEvent(action)))
                                }
                            }
                        }
                    }
                    is SocketSetSessionId -> ws.setSocketSessionId(payload.sessionId)
                    is SocketSetSession -> ws.setConnectParamsSocketConfig(payload.sessionId, payload.token)
                    is SocketDisconnect -> {
                        // After the client is told to disconnect, a Disconnected status with
                        // reason ClientDisconnected is dispatched. It carries a fresh timestamp
                        // and no retry number.
                        ws.disconnect()
                        store.dispatch(
                            Action(
                                SocketStatus(
                                    SocketConnectionStatus.Disconnected,
                                    SocketConnectionFailedReason.ClientDisconnected,
                                    generateTimeStamp(),
                                    null,
                                )
                            )
                        )
                    }
                    is TimeoutAction -> ws.startVerifyResponseTimer(payload.delay) {
                        // The callback action is dispatched with the TimeoutAction's meta, so it
                        // keeps the metadata of the action that started the timer.
                        store.dispatch(Action(payload.callbackAction, action.meta))
                    }
                }
            } catch (exception: Exception) {
                // The ErrorReport carries both the exception and the action that caused it;
                // execution continues, so the action is still forwarded.
                logger.e { "ERROR --> $exception" }
                store.dispatch(Action(ErrorReport(exception, action)))
            }

            // Forwarding happens after the socket side effects, so the rest of the chain sees the
            // action only once the client call has been made.
            next(action)
        }
    }
}
