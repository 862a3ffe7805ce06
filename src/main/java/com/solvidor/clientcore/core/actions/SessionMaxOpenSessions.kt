/*
 * A session connect error with a default code and message for hitting the open-session limit; both
 * are passed to SessionConnectError, and callers may replace either.
 */
package com.solvidor.clientcore.core.actions

internal data class SessionMaxOpenSessions(
    override val code: String = "session:error:max-open-sessions-permitted",
    override val message: String = "The maximum amount of open sessions has been established. Please delete " +
            "them by logging out and try again."
): SessionConnectError(code, message)
