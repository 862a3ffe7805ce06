package com.solvidor.voice.api

import android.os.Looper
import com.solvidor.android_core.VGClientConfig
import com.solvidor.clientcore.core.api.ClientConfigRegion
import com.solvidor.server.SdkServerStandIn
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SessionTest {
    private fun await(latch: CountDownLatch) {
        val end = java.time.Instant.now().plusSeconds(30)
        while (latch.count > 0 && java.time.Instant.now().isBefore(end)) {
            shadowOf(Looper.getMainLooper()).idle()
            latch.await(50, TimeUnit.MILLISECONDS)
        }
        assertEquals(0, latch.count)
    }

    @Test
    fun createsAndDeletesSessionAgainstStandIn() {
        SdkServerStandIn(sessionId = "SESSION-42").use { server ->
            server.point("us")
            val client = VoiceClient.createClient(RuntimeEnvironment.getApplication())
            client.setConfig(VGClientConfig(ClientConfigRegion.US))

            val created = CountDownLatch(1)
            var result: Pair<Exception?, String?>? = null
            client.createSession("valid-token", null) { e, id -> result = e to id; created.countDown() }
            await(created)
            // Comparing error and id as one pair makes a failure message show both.
            assertEquals(null to "SESSION-42", result)

            val deleted = CountDownLatch(1)
            // Starts non-null so that assertNull passes only if the callback ran and reported
            // null.
            var deleteError: Exception? = Exception("not called")
            client.deleteSession { e -> deleteError = e; deleted.countDown() }
            await(deleted)
            assertNull(deleteError)
        }
    }
}
