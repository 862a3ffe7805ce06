/*
 * Builds a middleware that first hands each action to the next stage. When the action's body is a
 * SessionSuccessEvent, it then dispatches each of its pending events through the store as a new
 * action. It returns whatever the next stage returned, so the pending events are dispatched only
 * after the success event has gone down the chain.
 */
@file:JvmName("SessionMiddlewareKt")

package com.solvidor.clientcore.core.middlewares

import com.solvidor.clientcore.core.actions.SessionSuccessEvent
import com.solvidor.clientcore.core.logging.TopicLoggerAdapter
import com.solvidor.clientcore.core.logging.v
import com.solvidor.clientcore.redux.Action
import com.solvidor.clientcore.redux.Store

/**
 * Middleware that intercept new action and allows to modify or dispatch new actions.
 */
fun SessionMiddleware(
    store: Store,
    logger: TopicLoggerAdapter
): ((Action<*>) -> Action<*>) -> ((Action<*>) -> Action<*>) =
    { next: (Action<*>) -> Action<*> ->
        { action: Action<*> ->
            logger.v(action) { "" }

            val nextAction = next(action)
            if (action.body is SessionSuccessEvent) {
                // A null pending_events list dispatches nothing.
                action.body.body.pending_events?.forEach { actionBody ->
                    store.dispatch(Action(actionBody))
                }
            }
            nextAction
        }
    }
