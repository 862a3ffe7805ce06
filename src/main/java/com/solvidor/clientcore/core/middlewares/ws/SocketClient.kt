/*
 * Declares the socket transport: connect with host, path, reconnection settings and credentials,
 * emit events, and update the token or session id afterwards.
 */
package com.solvidor.clientcore.core.middlewares.ws

interface SocketClient {

    var delegate: SocketClientDelegate?

    fun connect(
        host: String,
        path: String,
        reconnectionAttempts: Number,
        reconnectionDelay: Number,
        randomizationFactor: Number,
        token: String,
        sessionId: String?,
        query: String
    )

    fun disconnect()

    /**
     * The body may be null, and the response callback gets a nullable exception and a nullable
     * string.
     */
    fun emit(event: String, body: Map<String, Any?>?, response: (Exception?, String?) -> Unit)

    fun startVerifyResponseTimer(milliseconds: Number, callback: (() -> Unit))

    fun setSocketToken(token: String)
    fun setSocketSessionId(sessionId: String)
    /**
     * Sets session id and token together in one call.
     */
    fun setConnectParamsSocketConfig(sessionId: String, token: String)
}
