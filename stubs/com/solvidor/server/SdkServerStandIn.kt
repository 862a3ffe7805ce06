// Stands for the SDK's servers (REST /v0.3/..., the socket.io endpoint and the media signalling on
// it, and the RTC statistics host), which can't be had here. An in-process MockWebServer on this
// machine speaks engine.io v4 / socket.io v5 over a websocket at /v2/rtc and does the REST work on
// its own data: sessions (opened for the tokens `accepts` takes), devices (push registrations),
// knocking (a call placed: a conversation with the caller as a member on the leg the SDK made),
// incoming calls (addIncomingCall: a conversation with the user invited, and the push it sends),
// conversations, legs, answers, members, users and RTC statistics reports; a route added with
// onRest answers first, and
// the first route given answers a request that several match. ClientConfigRegion
// reads the "solvidor.<region>.host" system property and ConfigState "solvidor.rtcstats.host", so
// point() sends a region's hosts here. CallerIdBackend starts one with itself.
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
    /** The routes of the work this server does on its own data, answered when no route of [rest] matches. */
    private val fallback = mutableMapOf<String, (RecordedRequest) -> MockResponse>()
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
                return (rest.entries + fallback.entries).firstOrNull { key.matches(Regex(it.key)) }?.value?.invoke(request)
                    ?: MockResponse().setResponseCode(404).setBody("""{"title":"Not found","code":"http:error:not-found"}""")
            }
        }
        server.start()
        onRest("POST /v0\\.\\d/conversations/[^/]+/events") { postEvent(it) }
        onRest(routes = fallback, pattern = "PUT /v0\\.\\d/devices/[^/]+") { request ->
            val device = JSONObject(request.body.readUtf8().ifEmpty { "{}" })
            devices[request.path.orEmpty().substringAfterLast('/')] = device
            JSONObject().put("device_type", device.optString("device_type", "android")).toString()
        }
        onRest(routes = fallback, pattern = "DELETE /v0\\.\\d/devices/[^/]+") { request ->
            devices.remove(request.path.orEmpty().substringAfterLast('/'))
            "{}"
        }
        onRest(routes = fallback, pattern = "POST /v0\\.\\d/knocking") { knock(JSONObject(it.body.readUtf8())) }
        onRest(routes = fallback, pattern = "POST /v0\\.\\d/legs") { JSONObject().put("rtc_id", "LEG-${++lastLegId}").put("sdp", "v=0\r\ns=answer\r\n").toString() }
        onRest(routes = fallback, pattern = "GET /v0\\.\\d/conversations/[^/]+") { request ->
            val cid = request.path.orEmpty().substringBefore('?').substringAfterLast('/')
            JSONObject((conversations[cid] ?: throw NotFound()).toString()).put("id", cid).put("state", "ACTIVE")
                .put("timestamp", JSONObject().put("created", java.time.Instant.now().toString())).toString()
        }
        onRest(routes = fallback, pattern = "POST /v0\\.\\d/conversations/[^/]+/rtc/[^/]+/answer") { request ->
            JSONObject().put("id", request.path.orEmpty().split('/')[5]).toString()
        }
        onRest(routes = fallback, pattern = "GET /v0\\.\\d/conversations/[^/]+/members/me") { request ->
            val cid = request.path.orEmpty().split('/')[3]
            val member = members[cid]?.entries?.firstOrNull { it.value == userId } ?: throw NotFound()
            JSONObject().put("id", member.key).put("state", "JOINED").toString()
        }
        onRest(routes = fallback, pattern = "(PUT|PATCH|POST) /v0\\.\\d/conversations/[^/]+/members(/[^/]+)?") { request ->
            val parts = request.path.orEmpty().substringBefore('?').split('/')
            val id = parts.getOrNull(5) ?: "MEM-${++lastMemberId}"
            members.getOrPut(parts[3]) { mutableMapOf() }[id] = userId
            JSONObject().put("id", id).toString()
        }
        onRest(routes = fallback, pattern = "DELETE /v0\\.\\d/conversations/[^/]+/members/[^/]+") { request ->
            val parts = request.path.orEmpty().substringBefore('?').split('/')
            members[parts[3]]?.remove(parts[5]) ?: throw NotFound()
            "{}"
        }
        onRest(routes = fallback, pattern = "GET /v0\\.\\d/users/[^/]+") { request ->
            val id = request.path.orEmpty().substringAfterLast('/')
            if (id != userId) return@onRest users[id]?.toString() ?: throw NotFound()
            JSONObject().put("id", userId).put("name", userName).put("display_name", userName).toString()
        }
        onRest(routes = fallback, pattern = "POST /prod/rtcstats") { request ->
            rtcStats.add(JSONObject(request.body.readUtf8()))
            "{}"
        }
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
    private class NotFound : RuntimeException()

    /** Push registrations by device id, as the app's devices put them. */
    val devices = java.util.concurrent.ConcurrentHashMap<String, JSONObject>()
    /** The members of each conversation (member id to user id). */
    val members = java.util.concurrent.ConcurrentHashMap<String, MutableMap<String, String>>()
    /** Each conversation (its name and display name), by conversation id. */
    val conversations = java.util.concurrent.ConcurrentHashMap<String, JSONObject>()
    /** Users other than the session's, by id. */
    private val users = java.util.concurrent.ConcurrentHashMap<String, JSONObject>()
    /** The RTC statistics reports the SDK posted. */
    val rtcStats = CopyOnWriteArrayList<JSONObject>()
    private var lastConversationId = 0
    private var lastMemberId = 0
    private var lastLegId = 0

    /** Told of each call placed, with the knock's body (its channel and the caller's custom_data): what Solvidor's call webhook tells the app's backend. */
    var onKnock: (JSONObject) -> Unit = {}

    /** A call placed: a new conversation whose member, the session's user, joins on the leg the knock names; the knock's id answers. */
    @Synchronized
    private fun knock(body: JSONObject): String {
        onKnock(body)
        val cid = "CON-${++lastConversationId}"
        val member = "MEM-${++lastMemberId}"
        val leg = body.getJSONObject("channel").getString("id")
        addConversation(cid, "call", memberId = member)
        send("member:joined", JSONObject().put("id", ++lastEventId).put("cid", cid).put("timestamp", java.time.Instant.now().toString())
            .put("body", JSONObject().put("member_id", member).put("user", JSONObject().put("id", userId).put("name", userName))
                .put("channel", JSONObject().put("id", leg).put("type", "app"))))
        return JSONObject().put("id", "KNOCK-$lastConversationId").toString()
    }

    private var lastEventId = 0

    /** Stores the conversation [cid]; with [memberId], the session's user is its member under that id. */
    fun addConversation(cid: String, name: String, displayName: String? = null, memberId: String? = null) {
        conversations[cid] = JSONObject().put("name", name).put("display_name", displayName)
        if (memberId != null) members.getOrPut(cid) { mutableMapOf() }[memberId] = userId
    }

    /** Stores another user, whom the users route then answers. */
    fun addUser(id: String, name: String, displayName: String) {
        users[id] = JSONObject().put("id", id).put("name", name).put("display_name", displayName)
    }

    /**
     * A call from the phone [from] to the session's user: its conversation [cid] and the user's invited member
     * [memberId] on leg [legId] are stored; answers the push payload (the "nexmo" data) the app's messaging service receives.
     */
    @Synchronized
    fun addIncomingCall(cid: String, memberId: String, legId: String, from: String): String {
        addConversation(cid, "call", memberId = memberId)
        return JSONObject().put("event_type", "member:invited").put("id", ++lastEventId).put("conversation_id", cid)
            .put("body", JSONObject().put("conversation", JSONObject().put("conversation_id", cid).put("name", "call"))
                .put("member_id", memberId).put("user", JSONObject().put("id", userId).put("name", userName))
                .put("media", JSONObject().put("audio_settings", JSONObject().put("enabled", true)))
                .put("channel", JSONObject().put("id", legId).put("type", "app")
                    .put("from", JSONObject().put("type", "phone").put("number", from)))
                .put("sdp", "v=0\r\n")).toString()
    }

    /** A conversation event is stored with the next id and a timestamp, and answered as stored. */
    private fun postEvent(request: RecordedRequest): String {
        val event = JSONObject(request.body.readUtf8())
        if (event.optString("type") == "audio:say") event.getJSONObject("body").put("say_id", "SAY-${lastEventId + 1}")
        return event.put("id", ++lastEventId).put("timestamp", java.time.Instant.now().toString()).toString()
    }

    /** Points the given region (e.g. "us") at this server. */
    fun point(region: String) {
        System.setProperty("solvidor.$region.host", server.url("/").toString().trimEnd('/'))
        System.setProperty("solvidor.rtcstats.host", server.url("/").toString().trimEnd('/'))
    }

    /** Answers REST requests whose "METHOD /path" matches [pattern] with a JSON body. */
    fun onRest(pattern: String, status: Int = 200, routes: MutableMap<String, (RecordedRequest) -> MockResponse> = rest,
               body: (RecordedRequest) -> String) {
        routes[pattern] = {
            try {
                MockResponse().setResponseCode(status).setHeader("Content-Type", "application/json").setBody(body(it))
            } catch (e: Unauthorized) {
                MockResponse().setResponseCode(401).setBody("""{"title":"Unauthorized","code":"system:error:invalid-token"}""")
            } catch (e: NotFound) {
                MockResponse().setResponseCode(404).setBody("""{"title":"Not found","code":"http:error:not-found"}""")
            }
        }
    }

    /** Sends a socket.io event with a JSON payload to every connected client. */
    fun send(type: String, payload: JSONObject) {
        val packet = "42" + JSONArray().put(type).put(payload).toString()
        sockets.forEach { it.send(packet) }
    }

    fun nextRequest(seconds: Long = 30): Request? = requests.poll(seconds, TimeUnit.SECONDS)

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
