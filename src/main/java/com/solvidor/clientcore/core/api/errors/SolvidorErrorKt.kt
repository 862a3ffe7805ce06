/*
 * Turns any error value into a SolvidorError and hands it to a callback. Every
 * invokeCallbackWithError variant goes through the generic extension, which uses the value if it
 * is an Exception and otherwise creates UnexpectedNullValue. It then maps the result through
 * toSolvidorError and calls back with a null result.
 */
@file:JvmName("SolvidorErrorKt")

package com.solvidor.clientcore.core.api.errors

import com.solvidor.clientcore.core.actions.CSError
import com.solvidor.clientcore.core.actions.SessionError
import com.solvidor.clientcore.core.api.errors.SolvidorErrorType.*
import com.solvidor.clientcore.core.middlewares.http.HTTPClientError

// Anything that is not an Exception is reported as an unexpected null value
internal fun <T> Any?.invokeCallbackWithError(callback: (Exception?, T?) -> Unit) {
    // A non-Exception value, including null, becomes UnexpectedNullValue, so the callback always
    // receives a non-null SolvidorError.
    val solvidorError = ((this as? Exception) ?: UnexpectedNullValue()).toSolvidorError()
    callback(solvidorError, null)
}

/**
 * Adapts a one-argument callback by dropping the result slot, which is always null.
 */
internal fun Any?.invokeCallbackWithError(callback: (Exception?) -> Unit) =
    invokeCallbackWithError<Any> { error, _ -> callback(error) }

/**
 * A SolvidorError is returned unchanged, never wrapped twice. "cause ?: this" keeps the original
 * exception reachable when it has no cause.
 */
internal fun Exception.toSolvidorError(): SolvidorError = when (this) {
    is SolvidorError -> this
    is SessionError -> SolvidorError(SESSION_ERROR, code, message, cause ?: this)
    is CSError -> SolvidorError(CS_ERROR, code, message, cause ?: this)
    is HTTPClientError -> SolvidorError(NETWORK_ERROR, null, message, cause ?: this)
    is MediaClientError -> SolvidorError(INTERNAL_ERROR, code, message, cause ?: this)
    is InternalError -> when (this) {
        is ServiceTempNotAvailable -> SolvidorError(NETWORK_ERROR, code, message, cause ?: this)
        else -> SolvidorError(INTERNAL_ERROR, code, message, cause ?: this)
    }
    else -> SolvidorError(UNKNOWN_ERROR, null, message, cause ?: this)
}

/**
 * Because of the unchecked cast, the callback gets a SolvidorError for E and null for T, whatever
 * types the caller declared.
 */
@Suppress("UNCHECKED_CAST")
@JvmName("invokeCallbackWithError2")
internal fun <E, T> invokeCallbackWithError(error: Any?, callback: (E, T) -> Unit) =
    error.invokeCallbackWithError<Any?> { e, _ -> (callback as (Exception?, Any?) -> Unit)(e, null) }

/**
 * The unchecked cast passes the SolvidorError as E regardless of the declared type.
 */
@Suppress("UNCHECKED_CAST")
@JvmName("invokeCallbackWithError1")
internal fun <E> invokeCallbackWithError(error: Any?, callback: (E) -> Unit) =
    error.invokeCallbackWithError { e: Exception? -> (callback as (Exception?) -> Unit)(e) }
