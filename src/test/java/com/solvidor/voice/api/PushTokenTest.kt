package com.solvidor.voice.api

import android.os.Looper
import com.solvidor.android_core.VGClientInitConfig
import com.solvidor.clientcore.core.api.ClientConfigRegion
import com.solvidor.server.SdkServerStandIn
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PushTokenTest {
    private fun await(latch: CountDownLatch) {
        val end = java.time.Instant.now().plusSeconds(30)
        while (latch.count > 0 && java.time.Instant.now().isBefore(end)) {
            shadowOf(Looper.getMainLooper()).idle()
            latch.await(50, TimeUnit.MILLISECONDS)
        }
        assertEquals(0, latch.count)
    }

    @Test
    fun registersAndUnregistersPushToken() {
        SdkServerStandIn().use { server ->
            server.point("us")
            val client = VoiceClient.createClient(RuntimeEnvironment.getApplication(),
                VGClientInitConfig(region = ClientConfigRegion.US))
            val session = CountDownLatch(1)
            client.createSession("valid-token", null) { e, _ -> assertNull(e); session.countDown() }
            await(session)

            val registered = CountDownLatch(1)
            var deviceId: String? = null
            client.registerDevicePushToken("fcm-token-1") { e, id -> assertNull(e); deviceId = id; registered.countDown() }
            await(registered)
            // Takes the first recorded PUT, on the expectation that the registration is the only
            // PUT sent so far.
            val put = generateSequence { server.nextRequest() }.first { it.method == "PUT" }
            assertEquals("/v0.3/devices/$deviceId", put.path)
            // Checks that the token appears as a quoted JSON string, without depending on the
            // field name.
            assertTrue(put.body.contains("\"fcm-token-1\""))

            val unregistered = CountDownLatch(1)
            // Starts non-null so that assertNull passes only if the callback ran and reported
            // null.
            var error: Exception? = Exception("not called")
            client.unregisterDevicePushToken(deviceId!!) { e -> error = e; unregistered.countDown() }
            await(unregistered)
            assertNull(error)
        }
    }
}
