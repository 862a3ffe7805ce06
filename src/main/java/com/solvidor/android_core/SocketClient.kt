/*
 * Adapts a socket.io client to the core library's socket interface. connect stores the token and
 * session id, builds IO.Options from a SocketConfig and opens one socket, attaching listeners
 * first. Incoming events, connection changes and timer expirations all reach the delegate through
 * the executor rather than on the thread that raised them. The token and session setters rewrite
 * the stored options' query and act only while a socket exists. disconnect clears the socket so a
 * later connect builds a new one.
 */
package com.solvidor.android_core

import com.solvidor.clientcore.core.actions.SocketConnectionFailedReason
import com.solvidor.clientcore.core.actions.SocketConnectionStatus
import com.solvidor.clientcore.core.actions.UnknownSocketEvent
import com.solvidor.clientcore.core.generateTimeStamp
import com.solvidor.clientcore.core.middlewares.ws.SocketClientDelegate
import com.solvidor.clientcore.core.middlewares.ws.SocketConfig
import io.socket.client.Ack
import io.socket.client.IO
import io.socket.client.Socket
import java.net.URISyntaxException
import java.util.Timer
import java.util.concurrent.ExecutorService
import kotlin.concurrent.schedule
import org.json.JSONObject

/**
 * Concrete implementation of [SocketClient] backed by socket.io.
 */
@InternalSolvidorAPI
class SocketClient(
    private val executor: ExecutorService,
    override var delegate: SocketClientDelegate? = null,
): com.solvidor.clientcore.core.middlewares.ws.SocketClient {

    /**
     * Null before connect, after disconnect, or when the host URI failed to parse; connect and the
     * setters branch on it.
     */
    private var socket: Socket? = null
    private lateinit var token: String
    private var sessionId: String? = null
    /**
     * Kept as the same object handed to IO.socket so updateQuery can change its query later.
     */
    private lateinit var options: IO.Options

    private fun createSocket(host: String, options: IO.Options) {
        try {
            val socket = IO.socket(host, options)
            // Listeners are attached before connect so the first "connect" event is not missed.
            setupSubscriptions(socket)
            socket.connect()
            // Assigned only on success; a malformed host leaves the field null, so a later connect
            // call tries again.
            this.socket = socket
        } catch (e: URISyntaxException) {}
    }

    private fun setupSubscriptions(socket: Socket) {
        // Every incoming event is forwarded to the delegate as an unknown event tagged with its type.
        socket.onAnyIncoming { dataOrAcks ->
            val type = dataOrAcks.getOrNull(0) as? String ?: return@onAnyIncoming
            val data = dataOrAcks.getOrNull(1) as? JSONObject ?: return@onAnyIncoming
            val acknowledge = dataOrAcks.lastOrNull() as? Ack
            // The server's acknowledgement, when one is requested, is sent at once, before the
            // delegate sees the event.
            acknowledge?.call()
            // The payload is changed in place: event "message" with {"a":1} becomes
            // {"a":1,"type":"message"}, overwriting any existing "type" key.
            val updatedData = data.apply {
                put("type", type)
            }
            executor.submit {
                delegate?.didReceiveNewSocketEvent(
                    UnknownSocketEvent(updatedData.toString())
                )
            }
        }
        // The socket.io manager emits this once all reconnection attempts have failed.
        socket.io().on("reconnect_failed") {
            executor.submit {
                delegate?.didReceiveNewSocketConnectionStatusEvent(
                    SocketConnectionStatus.Disconnected,
                    null,
                    generateTimeStamp(),
                    null,
                )
            }
        }
        // The attempt number is forwarded only when it arrives as an Int; otherwise null is
        // passed.
        socket.io().on("reconnect_attempt") { (retryNumber) ->
            executor.submit {
                delegate?.didReceiveNewSocketConnectionStatusEvent(
                    SocketConnectionStatus.Reconnecting,
                    null,
                    generateTimeStamp(),
                    retryNumber as? Int,
                )
            }
        }
        socket.on("connect") {
            executor.submit {
                delegate?.didReceiveNewSocketConnectionStatusEvent(
                    SocketConnectionStatus.Connected,
                    null,
                    generateTimeStamp(),
                    null,
                )
            }
        }
        // Only client- and server-initiated disconnects produce a status event; any other reason
        // produces none.
        socket.on("disconnect") { (reason) ->
            when (reason) {
                "io client disconnect" -> executor.submit {
                    delegate?.didReceiveNewSocketConnectionStatusEvent(
                        SocketConnectionStatus.Disconnected,
                        SocketConnectionFailedReason.ClientDisconnected,
                        generateTimeStamp(),
                        null,
                    )
                }
                "io server disconnect" -> executor.submit {
                    delegate?.didReceiveNewSocketConnectionStatusEvent(
                        SocketConnectionStatus.Disconnected,
                        SocketConnectionFailedReason.ServerDisconnected,
                        generateTimeStamp(),
                        null,
                    )
                }
                "ping timeout" -> {

                }
            }
        }
    }

    /**
     * With token "abc" and session "s1" this gives "token=abc&session_id=s1"; with no session id,
     * just "token=abc".
     */
    private fun updateQuery() {
        var query = "token=$token"
        if (sessionId != null) query += "&session_id=$sessionId"
        this.options.query = query
    }

    /**
     * Runs only while no socket exists, so a second connect is ignored until disconnect. The query
     * argument becomes the initial query; token and session id are folded in only by the setters.
     */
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
        if (socket == null) {
            this.token = token
            this.sessionId = sessionId
            options = SocketConfig(
                query = query,
                path = path,
                reconnectionAttempts = reconnectionAttempts,
                reconnectionDelay = reconnectionDelay,
                randomizationFactor = randomizationFactor,
            ).toSocketIoOptions()
            createSocket(host = host, options = options)
        }
    }

    /**
     * Clearing the field lets the next connect create a fresh socket and options.
     */
    override fun disconnect() {
        socket?.apply {
            disconnect()
        }
        socket = null
    }

    override fun emit(
        type: String,
        msg: Map<String, Any?>?,
        callback: (Exception?, String?) -> Unit,
    ) {
        socket?.apply {
            // A null message is sent as an empty JSON object; nothing is emitted without a socket.
            emit(type, JSONObject(msg ?: mapOf<String, Any?>()))
        }
    }

    /**
     * The socket check also ensures the lateinit token and options were set by connect before
     * updateQuery reads them.
     */
    override fun setConnectParamsSocketConfig(sessionId: String, token: String) {
        if (socket != null) {
            this.sessionId = sessionId
            this.token = token
            updateQuery()
        }
    }

    override fun setSocketSessionId(sessionId: String) {
        if (socket != null) {
            this.sessionId = sessionId
            updateQuery()
        }
    }

    override fun setSocketToken(token: String) {
        if (socket != null) {
            this.token = token
            updateQuery()
        }
    }

    /**
     * Each call starts its own non-daemon Timer that is cancelled once its task has run, so the
     * callback always fires, on the executor.
     */
    override fun startVerifyResponseTimer(milliseconds: Number, callback: () -> Unit) {
        val timer = Timer("startVerifyResponseTimer", false)
        timer.schedule(
            milliseconds.toLong()
        ) {
            timer.cancel()
            executor.submit {
                callback.invoke()
            }
        }
    }
}
