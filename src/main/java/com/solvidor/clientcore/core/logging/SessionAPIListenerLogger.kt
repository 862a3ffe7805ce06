/*
 * Wraps a SessionListener so that each session event is logged before it is passed on to the
 * wrapped listener. Reconnect events are logged at info level, and session errors at error level
 * with the reason's name.
 */
package com.solvidor.clientcore.core.logging

import com.solvidor.clientcore.core.api.SessionErrorReason
import com.solvidor.clientcore.core.api.SessionListener

internal class SessionAPIListenerLogger(
    private val listener: SessionListener, private val logger: TopicLoggerAdapter
): SessionListener{
    override fun onReconnecting() {
        logger.i { "onReconnecting()" }
        listener.onReconnecting()
    }

    override fun onReconnection() {
        logger.i { "onReconnection()" }
        listener.onReconnection()
    }

    override fun onSessionError(reason: SessionErrorReason) {
        logger.e { "onSessionError() params: ${reason.name}" }
        listener.onSessionError(reason)
    }
}
