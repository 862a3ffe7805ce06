/*
 * A session connect error whose default code and message describe a disconnect caused by a ping
 * timeout.
 */
package com.solvidor.clientcore.core.actions

internal data class SessionPingTimeoutDisconnect(
    override val code: String = "session:disconnect:ping-timeout",
    override val message: String = "Session failed due to a ping timeout expiration.",
): SessionConnectError(code, message)
