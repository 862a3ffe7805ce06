@file:JvmName("StateTransitionKt")

package com.solvidor.clientcore.utils

/**
 * Turns a Pending state transition into a Failed one that keeps the current value and pairs the pending
 * future value with the supplied error. Other states are returned unchanged.
 *
 * @param err Error object describing what failed.
 * @return State transition holding completed error value.
 */
internal fun <T> StateTransition<T>.toFailed(err: Exception): StateTransition<T> = when (this) {
    is StateTransition.Pending -> StateTransition.Failed(
        error = Pair(future, err),
        value = value,
        requestId = requestId
    )
    is StateTransition.Resolved,
    is StateTransition.Failed -> this
}

/**
 * Creates a Pending state transition that keeps the current value and sets the next pending value.
 *
 * @param future The target value that this Pending state will eventually transition to once confirmed.
 * @param requestId ID of the request the Pending state belongs to.
 * @return State transition holding pending future value.
 */
internal fun <T> StateTransition<T>.toPending(
    future: T,
    requestId: String
) = StateTransition.Pending(future = future, requestId = requestId, value = this.value)

/**
 * Creates a Resolved state transition holding a committed value and the current request ID.
 *
 * @param value Committed state value.
 * @return State transition holding committed state value.
 */
internal fun <T> StateTransition<T>.toResolved(value: T): StateTransition<T> =
    StateTransition.Resolved(value, requestId = requestId)

@JvmName("toFailedOf")
internal fun <T> toFailed(transition: StateTransition<T>, err: Exception): StateTransition<T> = transition.toFailed(err)

@JvmName("toPendingOf")
internal fun <T> toPending(transition: StateTransition<T>, future: T, requestId: String): StateTransition<T> =
    transition.toPending(future, requestId)

@JvmName("toResolvedOf")
internal fun <T> toResolved(transition: StateTransition<T>, value: T): StateTransition<T> = transition.toResolved(value)
