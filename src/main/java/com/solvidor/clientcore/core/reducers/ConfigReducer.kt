/*
 * Reduces SetConfig actions into ConfigState by updating it in place and returns null for any
 * other action. copyState hands out a shallow data-class copy rather than the live state.
 */
package com.solvidor.clientcore.core.reducers

import com.solvidor.clientcore.core.logging.TopicLoggerAdapter
import com.solvidor.clientcore.redux.Action
import com.solvidor.clientcore.redux.Reducer

internal class ConfigReducer(

    logger: TopicLoggerAdapter?,
    override var state: ConfigState = ConfigState()

) : Reducer<ConfigState>(logger) {

    init {
        logger?.v { "STATE INIT: $state" }
    }

    override fun copyState() = state.copy()
    override fun reduce(action: Action<*>, state: ConfigState) = when (action.body) {
        is SetConfig -> state.update(action.body)
        else -> null
    }
}
