/*
 * Decorates a SessionAPI: each call writes an info entry under the Topic.Api.Session topic, then
 * forwards to the wrapped api. Callbacks first go through callbackLogger1 or callbackLogger2,
 * tagged with the method name.
 */
package com.solvidor.clientcore.core.logging

import com.solvidor.clientcore.core.api.SessionAPI
import com.solvidor.clientcore.core.api.SessionListener

internal class SessionAPILogger(
    private val api: SessionAPI,
    logger: LoggerAdapter
): SessionAPI {
    private val logger = logger.withTopic(Topic.Api.Session)

    override fun createSession(
        token: String,
        sessionId: String?,
        callback: (Exception?, String?) -> Unit,
    ) {
        // The token appears only as the literal placeholder <token>; the session id is
        // interpolated and prints null when absent.
        logger.i {
            "createSession() params: <token>, $sessionId"
        }
        api.createSession(token, sessionId, callbackLogger2(callback, logger, "createSession"))
    }

    override fun deleteSession(callback: (Exception?) -> Unit) {
        logger.i {
            "deleteSession()"
        }
        api.deleteSession(callbackLogger1(callback, logger, "deleteSession"))
    }

    override fun refreshSession(
        token: String,
        callback: (Exception?) -> Unit,
    ) {
        logger.i {
            "refreshSession() params: <token>"
        }
        api.refreshSession(token, callbackLogger1(callback, logger, "refreshSession"))
    }

    override fun setSessionListener(
        listener: SessionListener,
    ) {
        logger.i {
            "setSessionListener() params: $listener"
        }
        // The api keeps the SessionAPIListenerLogger wrapper instead of the caller's listener, so
        // later listener events pass through this layer.
        api.setSessionListener(SessionAPIListenerLogger(listener, logger))
    }
}
