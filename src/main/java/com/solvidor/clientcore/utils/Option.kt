/*
 * Option models a value that may be absent and keeps None apart from Some(null). Values are built
 * with the none, some or Option.of helpers and read through map, mapOr, mapOrElse, orNull or
 * unwrap. Equality and hashing look only at the wrapped value.
 */
package com.solvidor.clientcore.utils

import com.solvidor.clientcore.core.actions.OptionSerializer
import com.solvidor.clientcore.core.api.errors.SolvidorError
import com.solvidor.clientcore.core.api.errors.SolvidorErrorType
import kotlinx.serialization.Serializable

/**
 * Optional value that is either [None] or [Some].
 *
 * @param T The type of value to be encapsulated.
 */
@Serializable(with = OptionSerializer::class)
sealed class Option<out T> {
    inline fun <R> contains(value: R) = when(this) {
        is None -> false
        is Some -> this.value == value
    }

    /**
     * None equals any None, whatever its type parameter, and never a Some; a Some equals another
     * Some holding an equal value.
     */
    override fun equals(other: Any?) = when (other) {
        is None<*> -> this is None
        else -> other is Some<*> && this is Some && value == other.value
    }

    override fun hashCode() = when (this) {
        is None -> 0
        is Some -> value?.hashCode() ?: 0
    }

    inline fun <R> map(f: (T) -> R): Option<R> = when (this) {
        is None -> None()
        is Some -> Some(f(value))
    }

    inline fun <R : Any> mapNotNull(f: (T) -> R): Option<R> = when (this) {
        is None -> None()
        is Some -> if (value != null) Some(f(value)) else some(null) as Option<R>
    }

    inline fun <R> mapOr(o: R, f: (T) -> R) = when (this) {
        is None -> o
        is Some -> f(value)
    }

    inline fun <R> mapOrElse(default: () -> R, f: (T) -> R) = when (this) {
        is None -> default()
        is Some -> f(value)
    }

    inline fun orNull() = when (this) {
        is Some -> value
        is None -> null
    }

    /**
     * On None this throws SolvidorError INTERNAL_ERROR. Use unwrapOr or orNull when absence is
     * expected.
     */
    fun unwrap() = when (this) {
        is Some -> value
        is None -> throw SolvidorError(
            type = SolvidorErrorType.INTERNAL_ERROR,
            message = "Called unwrap on None"
        )
    }

    fun unwrapOr(o: @UnsafeVariance T) = when (this) {
        is Some -> value
        is None -> o
    }

    companion object {
        /**
         * Maps null to None and any other value to Some, so Option.of(null) is None while
         * some(null) is a Some holding null.
         */
        fun <T : Any> of(value: T?) = value?.let(::Some) ?: None()
    }

    class None<T> : Option<T>()

    data class Some<T>(val value: T) : Option<T>()
}

fun <T> none(): Option<T> = Option.None()

fun <T> some(value: T): Option<T> = Option.Some(value)
