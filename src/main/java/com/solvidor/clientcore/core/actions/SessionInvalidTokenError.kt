/*
 * Defines the connect error for a rejected token, with a fixed default code and message.
 */
package com.solvidor.clientcore.core.actions

data class SessionInvalidTokenError(
    override val code: String = "session:error:invalid-token",
    override val message: String = "You provided an invalid token. Please provide a valid token.",
) : SessionConnectError(code, message)
