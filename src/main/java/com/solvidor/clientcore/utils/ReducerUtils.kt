/*
 * Looks up the current session user in the Store's SessionReducer state. When no session is
 * active, it reports SessionNoActiveSessionError to the caller's callback and returns null. The
 * generic two-argument extension does the work, and the other overloads adapt one- or
 * two-parameter callbacks to it. The JvmName annotations give the top-level variants distinct JVM
 * names.
 */
package com.solvidor.clientcore.utils

import com.solvidor.clientcore.core.actions.SessionNoActiveSessionError
import com.solvidor.clientcore.core.actions.SessionStatus
import com.solvidor.clientcore.core.api.errors.invokeCallbackWithError
import com.solvidor.clientcore.core.reducers.SessionReducer
import com.solvidor.clientcore.core.reducers.SessionState
import com.solvidor.clientcore.core.reducers.SessionUser
import com.solvidor.clientcore.redux.Store

internal fun Store.getSessionUserOrError(callback: (Exception) -> Unit) =
    getSessionUserOrError<Any?> { err, _ -> callback(err) }

/**
 * Retrieve current session user from store or invoke the callback with an error if no active session.
 *
 * @return SessionUser if [SessionStatus.Active] or Null otherwise.
 */
internal fun <T> Store.getSessionUserOrError(callback: (Exception, T?) -> Unit): SessionUser? {
    val sessionState = getState(SessionReducer::class)
    return when (val status = sessionState.sessionStatus.value) {
        is SessionStatus.Active -> status.user
        else -> {
            invokeCallbackWithError(error = SessionNoActiveSessionError(), callback = callback)
            null
        }
    }
}

/**
 * Casts the caller's callback to take Exception and Any?, so on failure it receives the error with
 * null as its second argument.
 */
@Suppress("UNCHECKED_CAST")
@JvmName("getSessionUserOrError2")
internal fun <E, T> getSessionUserOrError(store: Store, callback: (E, T) -> Unit): SessionUser? =
    store.getSessionUserOrError<Any?> { err, _ -> (callback as (Exception?, Any?) -> Unit)(err, null) }

@Suppress("UNCHECKED_CAST")
@JvmName("getSessionUserOrError1")
internal fun <E> getSessionUserOrError(store: Store, callback: (E) -> Unit): SessionUser? =
    store.getSessionUserOrError { err: Exception -> (callback as (Exception?) -> Unit)(err) }
