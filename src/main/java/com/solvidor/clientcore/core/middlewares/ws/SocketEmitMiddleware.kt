/*
 * Builds a store middleware that, for actions whose body is a SocketEmitAction, emits that body's
 * event over the socket client and turns failures into ErrorReport actions wrapping the original
 * action. Every action, emitting or not, is then passed to next unchanged, after the emit attempt.
 */
package com.solvidor.clientcore.core.middlewares.ws

import com.solvidor.clientcore.core.actions.ErrorReport
import com.solvidor.clientcore.core.actions.SocketEmitAction
import com.solvidor.clientcore.core.logging.TopicLoggerAdapter
import com.solvidor.clientcore.core.logging.v
import com.solvidor.clientcore.redux.Action
import com.solvidor.clientcore.redux.Store

internal fun SocketEmitMiddleware(
    store: Store,
    ws: SocketClient,
    logger: TopicLoggerAdapter,
): ((Action<*>) -> Action<*>) -> ((Action<*>) -> Action<*>) = { next ->
    { action ->
        logger.v(action) { "" }
        if (action.body is SocketEmitAction) {
            // Both an error and a null response dispatch an ErrorReport; a non-null response with
            // no error is only logged.
            fun callback(error: Exception?, response: String?) {
                logger.d { "RESPONSE\n $response" }
                when {
                    // The error branch is taken even when a response is also present.
                    error != null -> {
                        logger.e { "Request Error" }
                        store.dispatch(
                            Action(
                                ErrorReport(
                                    error,
                                    action
                                )
                            )
                        )
                    }
                    response == null -> {
                        logger.e { "Response Error" }
                        store.dispatch(
                            Action(
                                ErrorReport(
                                    Exception("INVALID RESPONSE"),
                                    action,
                                )
                            )
                        )
                    }
                }
            }
            try {
                // The payload carries the action's meta uuid under tid alongside the encoded body.
                ws.emit(
                    event = action.body.eventName(),
                    body = mapOf(
                        "tid" to action.meta.uuid,
                        "body" to action.body.encode(),
                    ),
                    response = ::callback,
                )
            } catch (error: Exception) {
                // A throw from emit is caught here, so the action still reaches next below.
                logger.e { "Error in emitting over websocket" }
                store.dispatch(
                    Action(
                        ErrorReport(
                            error,
                            action
                        )
                    )
                )
            }
        }
        next(action)
    }
}
