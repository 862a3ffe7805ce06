package com.solvidor.voice.api

import android.os.Looper
import com.solvidor.android_core.VGClientInitConfig
import com.solvidor.clientcore.core.api.ClientConfigRegion
import com.solvidor.server.SdkServerStandIn
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ServerCallTest {
    private fun await(latch: CountDownLatch) {
        val end = java.time.Instant.now().plusSeconds(30)
        while (latch.count > 0 && java.time.Instant.now().isBefore(end)) {
            shadowOf(Looper.getMainLooper()).idle()
            latch.await(50, TimeUnit.MILLISECONDS)
        }
        assertEquals(0, latch.count)
    }

    @Test
    fun placesServerCallAndHangsUp() {
        SdkServerStandIn().use { server ->
            server.point("us")
            val client = VoiceClient.createClient(RuntimeEnvironment.getApplication(),
                VGClientInitConfig(region = ClientConfigRegion.US))
            val session = CountDownLatch(1)
            client.createSession("valid-token", null) { e, _ -> assertNull(e); session.countDown() }
            await(session)

            val placed = CountDownLatch(1)
            var callId: String? = null
            var callError: Exception? = null
            // The to value is expected in the knocking request body as channel.to.number, as the
            // assertion below traces.
            client.serverCall(mapOf("to" to "15550001111")) { e, id -> callError = e; callId = id; placed.countDown() }
            await(placed)
            assertNull(callError)
            assertEquals("LEG-1", callId)
            // Matching by path prefix also accepts sub-paths or query strings under knocking.
            val knock = generateSequence { server.nextRequest() }.first { it.path.startsWith("/v0.3/knocking") }
            assertEquals("15550001111", JSONObject(knock.body).getJSONObject("channel").getJSONObject("to").getString("number"))

            val hungUp = CountDownLatch(1)
            // Starts non-null so that only a callback actually reporting null passes.
            var hangupError: Exception? = Exception("not called")
            client.hangup("LEG-1") { e -> hangupError = e; hungUp.countDown() }
            await(hungUp)
            assertNull(hangupError)
        }
    }
}
