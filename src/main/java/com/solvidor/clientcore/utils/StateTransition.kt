/*
 * Tracks a value through a requested change. Pending holds the current value, the awaited future
 * value and a request ID. Resolved holds the committed value. Failed pairs the attempted value
 * with its error.
 */
package com.solvidor.clientcore.utils

/**
 * Value that transitions between pending, resolved and failed states.
 */
sealed class StateTransition<out T> {
    abstract val value: T
    abstract val requestId: String?

    data class Pending<T>(
        override val value: T,
        val future: T,
        override val requestId: String
    ) : StateTransition<T>()

    data class Resolved<T>(override val value: T, override val requestId: String? = null) :
        StateTransition<T>()

    data class Failed<T>(
        val error: Pair<T, Exception>,
        override val value: T,
        override val requestId: String? = null
    ) : StateTransition<T>()
}
