/*
 * Decorates a SocketClient so that each operation writes an info entry under the Topic.Ws.Client
 * topic, then forwards its arguments unchanged to the wrapped client. Setting the delegate
 * installs a SocketClientDelegateLogger that shares this topic logger, so incoming events land on
 * the same topic. Token and session id values are replaced by placeholders in these messages,
 * except in connect(), which prints the session id.
 */
package com.solvidor.clientcore.core.logging

import com.solvidor.clientcore.core.middlewares.ws.SocketClient
import com.solvidor.clientcore.core.middlewares.ws.SocketClientDelegate

internal class SocketClientLogger(
    private val client: SocketClient,
    logger: LoggerAdapter
): SocketClient {
    private val logger = logger.withTopic(Topic.Ws.Client)

    override fun connect(
        host: String,
        path: String,
        reconnectionAttempts: Number,
        reconnectionDelay: Number,
        randomizationFactor: Number,
        token: String,
        sessionId: String?,
        query: String
    ) {
        // Token and query are left out of this entry; the session id prints as is, or null when
        // absent.
        logger.i {
            "connect() session_id:$sessionId host: $host path: $path reconnectionAttempts: $reconnectionAttempts reconnectionDelay: $reconnectionDelay randomizationFactor: $randomizationFactor "
        }
        client.connect(
            host,
            path,
            reconnectionAttempts,
            reconnectionDelay,
            randomizationFactor,
            token,
            sessionId,
            query
        )
    }

    override fun disconnect() {
        logger.i {
            "disconnect()"
        }
        client.disconnect()
    }

    /**
     * The whole message map is printed, or null when there is no payload; the callback is passed
     * through without any logging.
     */
    override fun emit(type: String, msg: Map<String, Any?>?, callback: (Exception?, String?) -> Unit) {
        logger.i {
            "emit() $type $msg"
        }
        client.emit(type, msg, callback)
    }

    // Wraps the delegate so that incoming socket events are logged as well
    override var delegate: SocketClientDelegate?
        get() = client.delegate
        set(value) {
            logger.i {
                "setSocketClientDelegate() params: $value"
            }
            // Reading delegate afterwards returns this wrapper rather than the value assigned;
            // assigning null clears it without wrapping.
            client.delegate = value
                ?.let { SocketClientDelegateLogger(it, logger) }
        }

    override fun setConnectParamsSocketConfig(sessionId: String, token: String) {
        logger.i {
            "setConnectParamsSocketConfig() sessionId: <sessionId>, token: <token>"
        }
        client.setConnectParamsSocketConfig(sessionId, token)
    }

    override fun setSocketSessionId(sessionId: String) {
        logger.i {
            "setSocketSessionId() sessionId: <sessionId>"
        }
        client.setSocketSessionId(sessionId)
    }

    override fun setSocketToken(token: String) {
        logger.i {
            "setSocketSessionId() token: <token>"
        }
        client.setSocketToken(token)
    }

    /**
     * Only the duration is logged; the callback goes straight to the client.
     */
    override fun startVerifyResponseTimer(milliseconds: Number, callback: () -> Unit) {
        logger.i {
            "startVerifyResponseTimer() $milliseconds"
        }
        client.startVerifyResponseTimer(milliseconds, callback)
    }
}
