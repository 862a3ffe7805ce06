package com.solvidor.voice.api

import android.os.Looper
import com.solvidor.android_core.InternalSolvidorAPI
import com.solvidor.android_core.VGClientInitConfig
import com.solvidor.android_core.VGConfigImpl
import com.solvidor.android_core.initialiseCore
import com.solvidor.clientcore.core.CoreClient
import com.solvidor.clientcore.core.api.ClientConfigRegion
import com.solvidor.clientcore.core.api.models.CustomConversationEvent
import com.solvidor.clientcore.core.logging.LoggerAdapter
import com.solvidor.server.SdkServerStandIn
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
@OptIn(InternalSolvidorAPI::class)
class ChatSendTest {
    private fun await(latch: CountDownLatch) {
        val end = java.time.Instant.now().plusSeconds(30)
        while (latch.count > 0 && java.time.Instant.now().isBefore(end)) {
            shadowOf(Looper.getMainLooper()).idle()
            latch.await(50, TimeUnit.MILLISECONDS)
        }
        assertEquals(0, latch.count)
    }

    /** A core with a session, whose user is member MEM-1 of the chat CON-1. */
    private fun startChat(server: SdkServerStandIn): CoreClient {
        server.point("us")
        server.addConversation("CON-1", "chat", memberId = "MEM-1")
        // One executor is shared by the core and the config, so their queued setup work runs in
        // submission order.
        val executor = Executors.newSingleThreadExecutor()
        val core = initialiseCore(LoggerAdapter(customLoggers = listOf()), executor, "test")
        VGConfigImpl(core, executor, "test", VGClientInitConfig(region = ClientConfigRegion.US))
        // Submitting an empty task and blocking on it waits until everything queued before it,
        // including the config setup, has run before the session is created.
        executor.submit {}.get()
        val session = CountDownLatch(1)
        core.createSession("valid-token", null) { e, _ -> assertNull(e); session.countDown() }
        await(session)
        return core
    }

    @Test
    fun sendsATextMessageFromMyMember() {
        SdkServerStandIn().use { server ->
            val core = startChat(server)

            val sent = CountDownLatch(1)
            var timestamp: String? = null
            // Only the conversation id and the text are given; every other argument is null.
            core.sendMessageEvent("CON-1", "hello", null, null, null, null, null, null, null, null) { e, ts ->
                assertNull(e); timestamp = ts; sent.countDown()
            }
            await(sent)
            // The callback's second value is the send timestamp, and it must be present.
            assertNotNull(timestamp)
            val post = generateSequence { server.nextRequest() }.first { it.method == "POST" && it.path == "/v0.3/conversations/CON-1/events" }
            val event = JSONObject(post.body)
            assertEquals("MEM-1", event.getString("from"))
            assertEquals("hello", event.getJSONObject("body").getString("text"))
        }
    }

    @Test
    fun otherCustomTypesStillParseAfterACustomEventIsSent() {
        SdkServerStandIn().use { server ->
            val core = startChat(server)

            val sent = CountDownLatch(1)
            core.sendCustomEvent("CON-1", "custom:typing", "{}") { e, _ -> assertNull(e); sent.countDown() }
            await(sent)
            val post = generateSequence { server.nextRequest() }.first { it.method == "POST" && it.path == "/v0.3/conversations/CON-1/events" }
            assertEquals("custom:typing", JSONObject(post.body).getString("type"))
            val pushed = """{"event_type":"custom:drawn","conversation_id":"CON-1","id":2,"timestamp":"t","body":{}}"""
            // A custom:drawn push must still parse as a CustomConversationEvent after
            // custom:typing was sent, so sending one custom type must not narrow which custom
            // types are recognised.
            assertEquals("custom:drawn", (core.parsePushConversationEvent(pushed) as CustomConversationEvent).eventType)
        }
    }
}
