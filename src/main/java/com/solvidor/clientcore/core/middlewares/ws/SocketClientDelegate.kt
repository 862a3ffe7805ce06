/*
 * Receives two things: socket status changes, each with an optional failure reason, a timestamp
 * and an optional retry number; and raw socket events as UnknownSocketEvent.
 */
package com.solvidor.clientcore.core.middlewares.ws

import com.solvidor.clientcore.core.actions.SocketConnectionFailedReason
import com.solvidor.clientcore.core.actions.SocketConnectionStatus
import com.solvidor.clientcore.core.actions.UnknownSocketEvent

interface SocketClientDelegate {
    fun didReceiveNewSocketConnectionStatusEvent(
        type: SocketConnectionStatus,
        reason: SocketConnectionFailedReason?,
        timestamp: Number,
        retryNumber: Int?
    )

    fun didReceiveNewSocketEvent(event: UnknownSocketEvent)
}
