package com.solvidor.voice.api

import android.os.Looper
import com.solvidor.android_core.VGClientInitConfig
import com.solvidor.clientcore.core.api.ClientConfigRegion
import com.solvidor.server.SdkServerStandIn
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SessionRefreshTest {
    private fun await(latch: CountDownLatch) {
        val end = java.time.Instant.now().plusSeconds(30)
        while (latch.count > 0 && java.time.Instant.now().isBefore(end)) {
            shadowOf(Looper.getMainLooper()).idle()
            latch.await(50, TimeUnit.MILLISECONDS)
        }
        assertEquals(0, latch.count)
    }

    private fun refresh(client: VoiceClient, token: String): Exception? {
        val done = CountDownLatch(1)
        var error: Exception? = Exception("not called")
        client.refreshSession(token) { e -> error = e; done.countDown() }
        await(done)
        return error
    }

    @Test
    fun refreshSessionTakesANewTokenTheServerAccepts() {
        SdkServerStandIn().use { server ->
            server.point("us")
            server.accepts = { it == "valid-token" || it == "token-2" }
            val client = VoiceClient.createClient(RuntimeEnvironment.getApplication(), VGClientInitConfig(region = ClientConfigRegion.US))
            val session = CountDownLatch(1)
            client.createSession("valid-token", null) { e, _ -> assertNull(e); session.countDown() }
            await(session)

            assertNull(refresh(client, "token-2"))
            generateSequence { server.nextRequest() }.first { it.method == "PUT" && it.path == "/v0.2/sessions/SESSION-1" }
            // Only the presence of an error is checked, not its type.
            assertNotNull(refresh(client, "expired-token"))
        }
    }
}
