/*
 * Sits between a socket client and the real SocketClientDelegate. Each incoming event is logged
 * first, then passed unchanged to the wrapped delegate.
 */
package com.solvidor.clientcore.core.logging

import com.solvidor.clientcore.core.actions.SocketConnectionFailedReason
import com.solvidor.clientcore.core.actions.SocketConnectionStatus
import com.solvidor.clientcore.core.actions.UnknownSocketEvent
import com.solvidor.clientcore.core.middlewares.ws.SocketClientDelegate

internal class SocketClientDelegateLogger(
    private val delegate: SocketClientDelegate,
    private val logger: TopicLoggerAdapter
): SocketClientDelegate {
    override fun didReceiveNewSocketConnectionStatusEvent(
        type: SocketConnectionStatus,
        reason: SocketConnectionFailedReason?,
        timestamp: Number,
        retryNumber: Int?
    ) {
        // Status changes log at debug level using enum names; reason and retryNumber print as null
        // when absent.
        logger.d {
            "didReceiveNewSocketConnectionStatusEvent() params: " +
                    "${type.name} ${reason?.name} $timestamp $retryNumber"
        }
        delegate.didReceiveNewSocketConnectionStatusEvent(
            type,
            reason,
            timestamp,
            retryNumber
        )
    }

    override fun didReceiveNewSocketEvent(event: UnknownSocketEvent) {
        // Raw socket events log at verbose level, and only their event field is printed, not the
        // whole object.
        logger.v {
            "didReceiveNewSocketEvent() params: ${event.event}"
        }
        delegate.didReceiveNewSocketEvent(event)
    }
}
