package com.solvidor.clientcore.core.actions

/**
 * Exception thrown when the server forcibly disconnects from the session.
 */
data class SessionForcedDisconnectError(
    override val code: String = "session:error:server-forced-disconnect",
    override val message: String = "Session was forcefully disconnected."
): SessionConnectError(code, message)
