package com.solvidor.clientcore.core.middlewares

import com.solvidor.clientcore.core.logging.TopicLoggerAdapter
import com.solvidor.clientcore.core.logging.d
import com.solvidor.clientcore.core.logging.v
import com.solvidor.clientcore.redux.Action
import com.solvidor.clientcore.redux.Store

/**
 * Function for dereferencing a CallbackAction
 *
 * @param store The redux store of the client.
 * @param logger The log adapter of the client.
 * @return The middleware function.
 *
 */
@Suppress("unchecked_cast")
fun CallbackMiddleware(
        store: Store,
        logger: TopicLoggerAdapter
): ((Action<*>) -> Action<*>) -> (Action<*>) -> Action<*> =
    { next -> { action ->
        logger.v(action) { "" }
        // The callback runs before next, so it finishes before any later middleware sees the
        // action. The action is always passed on, callback or not.
        if (action.body is CallbackAction) {
            logger.d(action) { "Invoking Callback with value:${action.body.value}" }
            (action.body.fn as (Any?) -> Any?)(action.body.value)
        }
        next(action)
    }}
