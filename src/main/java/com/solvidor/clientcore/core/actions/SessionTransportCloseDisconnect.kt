/*
 * Session connect error with default websocket-closed code and message, both forwarded to
 * SessionConnectError.
 */
package com.solvidor.clientcore.core.actions

data class SessionTransportCloseDisconnect(
    override val code: String = "session:disconnect:websocket-transport-closed",
    override val message: String = "Session failed because websocket transport has been closed."
) : SessionConnectError(code, message)
