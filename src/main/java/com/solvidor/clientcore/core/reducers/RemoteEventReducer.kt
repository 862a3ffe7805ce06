/*
 * Routes SocketEvent and BufferedSocketEvent actions to the matching RemoteEventState.update and
 * returns null for all other actions.
 */
package com.solvidor.clientcore.core.reducers

import com.solvidor.clientcore.core.logging.TopicLoggerAdapter
import com.solvidor.clientcore.core.actions.SocketEvent
import com.solvidor.clientcore.core.middlewares.BufferedSocketEvent
import com.solvidor.clientcore.redux.Action
import com.solvidor.clientcore.redux.Reducer

internal class RemoteEventReducer(

    logger: TopicLoggerAdapter?,
    override var state: RemoteEventState = RemoteEventState()

) : Reducer<RemoteEventState>(logger) {

    init {
        logger?.v { "STATE INIT: $state" }
    }

    /**
     * Returns the live instance, not a copy, so whoever holds the result also sees later mutations
     * of buffers and lastModified.
     */
    override fun copyState() = state
    override fun reduce(action: Action<*>, state: RemoteEventState): RemoteEventState? = when (action.body) {
        is SocketEvent -> state.update(action.body)
        is BufferedSocketEvent -> state.update(action.body)
        else -> null
    }
}
