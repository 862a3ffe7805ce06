package com.solvidor.clientcore.core.actions

/**
 * Exception thrown when the provided session has been determined to be invalid.
 */
data class SessionInvalidError(
    override val code: String = "session:error:invalid-session",
    override val message: String = "The request failed due to an invalid session." +
        " Please establish a valid session and try again."
): SessionConnectError(code, message)
