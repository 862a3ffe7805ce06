/*
 * A session connect error whose default code and message report an invalid websocket transport,
 * passed on to SessionConnectError.
 */
package com.solvidor.clientcore.core.actions

internal data class SessionSocketTransportError(
    override val code: String = "session:error:websocket-transport-invalid",
    override val message: String = "Session failed due to an invalid websocket transport.",
): SessionConnectError(code, message)
