package com.solvidor.voice.api

import android.os.Looper
import com.solvidor.android_core.VGClientInitConfig
import com.solvidor.clientcore.core.api.ClientConfigRegion
import com.solvidor.server.SdkServerStandIn
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import okhttp3.HttpUrl.Companion.toHttpUrl
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CallControlTest {
    private lateinit var server: SdkServerStandIn
    private lateinit var client: VoiceClient

    /**
     * Polls for up to 30 seconds, idling the Robolectric main looper each round so that callbacks
     * posted to the main thread can run; a latch still above zero at the deadline fails the test.
     */
    private fun await(latch: CountDownLatch) {
        val end = java.time.Instant.now().plusSeconds(30)
        while (latch.count > 0 && java.time.Instant.now().isBefore(end)) {
            shadowOf(Looper.getMainLooper()).idle()
            latch.await(50, TimeUnit.MILLISECONDS)
        }
        assertEquals(0, latch.count)
    }

    private fun succeeds(action: ((Exception?) -> Unit) -> Unit) {
        val done = CountDownLatch(1)
        // Starts non-null so that assertNull passes only if the callback actually ran and reported
        // null.
        var error: Exception? = Exception("not called")
        action { e -> error = e; done.countDown() }
        await(done)
        assertNull(error)
    }

    /**
     * Drains recorded requests until one is posted to CON-1's events path with the given type,
     * then returns its body; an empty body is parsed as an empty object, and skipped requests are
     * consumed.
     */
    private fun event(type: String): JSONObject =
        generateSequence { server.nextRequest() }.map { JSONObject(it.body.ifEmpty { "{}" }) to it.path }
            .first { (body, path) -> path == "/v0.3/conversations/CON-1/events" && body.optString("type") == type }.first

    @Before
    fun joinCall() {
        server = SdkServerStandIn()
        server.point("us")
        client = VoiceClient.createClient(RuntimeEnvironment.getApplication(), VGClientInitConfig(region = ClientConfigRegion.US))
        val session = CountDownLatch(1)
        client.createSession("valid-token", null) { e, _ -> assertNull(e); session.countDown() }
        await(session)
        val placed = CountDownLatch(1)
        client.serverCall(mapOf("to" to "15550001111")) { e, _ -> assertNull(e); placed.countDown() }
        await(placed)
    }

    @After
    fun close() = server.close()

    @Test
    fun earmuffTurnsOnAndOffForTheLeg() {
        succeeds { client.enableEarmuff("LEG-1", it) }
        assertEquals("LEG-1", event("audio:earmuff:on").getJSONObject("body").getString("rtc_id"))
        succeeds { client.disableEarmuff("LEG-1", it) }
        assertEquals("LEG-1", event("audio:earmuff:off").getJSONObject("body").getString("rtc_id"))
    }

    @Test
    fun dtmfSendsTheDigits() {
        succeeds { client.sendDTMF("LEG-1", "12#", it) }
        assertEquals("12#", event("audio:dtmf").getJSONObject("body").getString("digit"))
    }

    @Test
    fun saySpeaksTheText() {
        succeeds { client.say("LEG-1", "hello", it) }
        assertEquals("hello", event("audio:say").getJSONObject("body").getString("text"))
    }

    @Test
    fun reconnectSendsAFreshOfferForTheLeg() {
        succeeds { client.reconnectCall("LEG-1", it) }
        // The test passes by finding a matching POST; no field of it is asserted.
        generateSequence { server.nextRequest() }.first { it.method == "POST" && it.path == "/v0.3/conversations/CON-1/rtc/LEG-1/offer" }
    }

    @Test
    fun hangupSendsTheWholeReasonText() {
        succeeds { client.hangup("LEG-1", "Busy & away", "USER_BUSY", it) }
        val kick = generateSequence { server.nextRequest() }.first { it.method == "DELETE" }
        // The recorded path includes the query string, so prefixing a dummy host lets toHttpUrl
        // decode reason_text, which shows the ampersand was encoded rather than splitting the
        // parameter.
        assertEquals("Busy & away", "http://localhost${kick.path}".toHttpUrl().queryParameter("reason_text"))
    }
}
