/*
 * Base for reducers that own one mutable state and a list of subscriptions. processAction copies
 * the state, passes the copy to reduce, stores the result, and reports whether reduce returned a
 * non-null state equal to that copy; Store uses that flag to decide which reducers' subscribers to
 * call.
 */
package com.solvidor.clientcore.redux

import com.solvidor.clientcore.core.logging.TopicLoggerAdapter
import com.solvidor.clientcore.core.logging.d
import com.solvidor.clientcore.core.logging.v

abstract class Reducer<State>(
    val logger: TopicLoggerAdapter?,
    val subscribers: MutableList<StoredSubscription> = mutableListOf()
) {
    abstract var state: State

    init {
        logger?.v { "Reducer created" }
    }

    abstract fun reduce(action: Action<*>, state: State): State?

    abstract fun copyState(): State

    /**
     * Returns true when reduce gave a non-null state equal to the copied state
     */
    internal fun processAction(action: Action<*>): Boolean {
        logger?.v(action) { this::class.simpleName ?: "reducer" }
        return when (action) {
            // An action equal to unitAction is never reduced and reports false.
            unitAction -> false
            else -> when {
                else -> {
                    copyState().run {
                        val newState = reduce(action, this)
                        // Comparison is against the copy, not the live state.
                        val areEqual = newState != null && this == newState
                        // A null result keeps the current state, so processAction then returns
                        // false.
                        state = newState ?: state
                        if (areEqual) {
                            logger?.d(action) { "NEW STATE $state - subscribers: ${subscribers.size}" }
                        }
                        areEqual
                    }
                }
            }
        }
    }
}
