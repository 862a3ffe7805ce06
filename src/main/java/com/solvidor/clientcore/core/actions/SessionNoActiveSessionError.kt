/*
 * A session connect error with a default code and message for having no active session; both
 * values are handed to SessionConnectError.
 */
package com.solvidor.clientcore.core.actions

internal data class SessionNoActiveSessionError(
    override val code: String = "session:error:no-active-session",
    override val message: String = "You do not have an active session. Please " +
            "establish a valid session and try again.",
): SessionConnectError(code, message)
