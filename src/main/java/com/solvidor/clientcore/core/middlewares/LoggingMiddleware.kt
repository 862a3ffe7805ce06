package com.solvidor.clientcore.core.middlewares

import com.solvidor.clientcore.core.logging.TopicLoggerAdapter
import com.solvidor.clientcore.core.logging.v
import com.solvidor.clientcore.redux.Action
import com.solvidor.clientcore.redux.Store

/**
 * Function for logging actions.
 *
 * @param store The redux store of the client.
 * @param logger The log adapter of the client.
 * @return The middleware function.
 *
 */
fun loggingMiddleware(
        store: Store,
        logger: TopicLoggerAdapter
): ((Action<*>) -> Action<*>) -> (Action<*>) -> Action<*> =
    { next -> { action ->
        logger.v(action) { "NEW ACTION - ${action.body} - ${action.meta}" }
        // The log is written before next, so an action that later throws is still logged.
        next(action)
    }}
