/*
 * Session connect error with default timeout code and message, both overridable per instance.
 */
package com.solvidor.clientcore.core.actions

data class SessionTimeoutError(
    override val code: String = "session:error:timeout",
    override val message: String = "Session failed due to a timeout expiration."
) : SessionConnectError(code, message)
