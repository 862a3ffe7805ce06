package com.solvidor.clientcore.core.middlewares

import com.solvidor.clientcore.core.actions.ErrorReport
import com.solvidor.clientcore.core.logging.TopicLoggerAdapter
import com.solvidor.clientcore.core.logging.e
import com.solvidor.clientcore.redux.Action
import com.solvidor.clientcore.redux.Store

/**
 * Function for catching exceptions thrown further down the chain and passing an error report on instead.
 *
 * @param store The redux store of the client.
 * @param logger The log adapter of the client.
 * @return The middleware function.
 *
 */
fun exceptionHandlerMiddleware(
        store: Store,
        logger: TopicLoggerAdapter
): ((Action<*>) -> Action<*>) -> (Action<*>) -> Action<*> =
    { next -> { action ->
        try {
            // Only Exception is caught; other Throwables still propagate.
            next(action)
        } catch (error: Exception) {
            logger.e(action) { "Unhandled Exception:\n $error" }
            // The report goes through the same next. If that call throws as well, the exception
            // escapes uncaught.
            next(Action(ErrorReport(error, action)))
        }
    }}
