// Stands for the SDK's servers (REST /v0.3/..., the socket.io endpoint and the media signalling on
// it), which can't be had here. An in-process MockWebServer speaks engine.io v4 / socket.io v5 over
// a websocket at /v2/rtc and answers REST requests from a table. ClientConfigRegion reads the
// "solvidor.<region>.host" system property, so point() sends a region's hosts here.
package com.solvidor.server

import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.json.JSONArray
import org.json.JSONObject

class SdkServerStandIn(
    private val sessionId: String = "SESSION-1",
    private val userId: String = "USR-1",
    private val userName: String = "alice",
) : AutoCloseable {
    class Request(val method: String, val path: String, val body: String)

    private val server = MockWebServer()
    private val sockets = CopyOnWriteArrayList<WebSocket>()
    private val rest = mutableMapOf<String, (RecordedRequest) -> MockResponse>()
    val requests = LinkedBlockingQueue<Request>()
    val emitted = LinkedBlockingQueue<JSONArray>()
    var acceptedToken: String = "valid-token"
    var accepts: (String?) -> Boolean = { it == acceptedToken }

    init {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val path = request.path.orEmpty()
                if (path.startsWith("/v2/rtc")) return MockResponse().withWebSocketUpgrade(socketListener(path))
                requests.add(Request(request.method.orEmpty(), path, request.body.clone().readUtf8()))
                val key = "${request.method} ${path.substringBefore('?')}"
                return rest.entries.firstOrNull { key.matches(Regex(it.key)) }?.value?.invoke(request)
                    ?: MockResponse().setResponseCode(404).setBody("""{"title":"Not found","code":"http:error:not-found"}""")
            }
        }
        server.start()
        onRest("POST /v0\\.\\d/conversations/[^/]+/events") { postEvent(it) }
        onRest("PUT /v0\\.\\d/sessions/[^/]+") { request ->
            val id = request.path.orEmpty().substringAfterLast('/')
            if (accepts(request.getHeader("Authorization")?.substringAfter(' '))) JSONObject().put("session_id", id).toString()
            else throw Unauthorized()
        }
        onRest("POST /v0\\.\\d/conversations/[^/]+/rtc/[^/]+/offer") { request ->
            val parts = request.path.orEmpty().split('/')
            val cid = parts[3]
            val rtcId = parts[5]
            send("rtc:answer", JSONObject().put("cid", cid).put("type", "rtc:answer")
                .put("body", JSONObject().put("rtc_id", rtcId).put("answer", "v=0\r\ns=answer\r\n")))
            JSONObject().put("id", rtcId).toString()
        }
    }

    private class Unauthorized : RuntimeException()

    private var lastEventId = 0

    /** A conversation event is stored with the next id and a timestamp, and answered as stored. */
    private fun postEvent(request: RecordedRequest): String {
        val event = JSONObject(request.body.readUtf8())
        if (event.optString("type") == "audio:say") event.getJSONObject("body").put("say_id", "SAY-${lastEventId + 1}")
        return event.put("id", ++lastEventId).put("timestamp", java.time.Instant.now().toString()).toString()
    }

    /** Points the given region (e.g. "us") at this server. */
    fun point(region: String) {
        System.setProperty("solvidor.$region.host", server.url("/").toString().trimEnd('/'))
    }

    /** Answers REST requests whose "METHOD /path" matches [pattern] with a JSON body. */
    fun onRest(pattern: String, status: Int = 200, body: (RecordedRequest) -> String) {
        rest[pattern] = {
            try {
                MockResponse().setResponseCode(status).setHeader("Content-Type", "application/json").setBody(body(it))
            } catch (e: Unauthorized) {
                MockResponse().setResponseCode(401).setBody("""{"title":"Unauthorized","code":"system:error:invalid-token"}""")
            }
        }
    }

    /** Sends a socket.io event with a JSON payload to every connected client. */
    fun send(type: String, payload: JSONObject) {
        val packet = "42" + JSONArray().put(type).put(payload).toString()
        sockets.forEach { it.send(packet) }
    }

    fun nextRequest(seconds: Long = 10): Request? = requests.poll(seconds, TimeUnit.SECONDS)

    private fun socketListener(path: String) = object : WebSocketListener() {
        private val token = Regex("[?&]token=([^&]*)").find(path)?.groupValues?.get(1)

        override fun onOpen(webSocket: WebSocket, response: Response) {
            sockets.add(webSocket)
            webSocket.send("""0{"sid":"eio-$sessionId","upgrades":[],"pingInterval":25000,"pingTimeout":60000,"maxPayload":1000000}""")
        }

        override fun onMessage(webSocket: WebSocket, text: String) {
            when {
                text == "3" -> Unit
                text.startsWith("40") -> {
                    webSocket.send("""40{"sid":"sio-$sessionId"}""")
                    if (accepts(token)) {
                        send("session:success", JSONObject().put("body", JSONObject()
                            .put("id", sessionId).put("user_id", userId).put("name", userName).put("api_key", "key-1")))
                    } else {
                        send("system:error:invalid-token", JSONObject().put("body", JSONObject()))
                    }
                }
                text.startsWith("42") -> emitted.add(JSONArray(text.substring(text.indexOf('['))))
            }
        }

        override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
            sockets.remove(webSocket)
        }
    }

    override fun close() {
        sockets.forEach { it.close(1000, null) }
        server.shutdown()
    }
}
