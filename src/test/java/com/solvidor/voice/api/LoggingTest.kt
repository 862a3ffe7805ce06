/*
 * Checks that a custom logger passed through VGClientInitConfig receives SDK log lines at or above
 * its own level. The client is configured at Verbose and the logger is created at Debug, so
 * session creation must produce session log lines, and none of them may reach the logger at
 * Verbose.
 */
package com.solvidor.voice.api

import android.os.Looper
import com.solvidor.android_core.VGClientInitConfig
import com.solvidor.clientcore.core.api.ClientConfigRegion
import com.solvidor.clientcore.core.api.LoggingLevel
import com.solvidor.clientcore.core.logging.createSolvidorLogger
import com.solvidor.server.SdkServerStandIn
import java.util.concurrent.CopyOnWriteArrayList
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
class LoggingTest {
    @Test
    fun customLoggerGetsTheSdkLogsFromItsLevelUp() {
        SdkServerStandIn().use { server ->
            server.point("us")
            // A thread-safe list, because log lines may arrive from SDK threads while the test
            // thread reads them.
            val logs = CopyOnWriteArrayList<Pair<LoggingLevel, String>>()
            val logger = createSolvidorLogger("test", LoggingLevel.Debug) { level, _, message, _ -> logs.add(level to message) }
            val client = VoiceClient.createClient(RuntimeEnvironment.getApplication(),
                VGClientInitConfig(LoggingLevel.Verbose, listOf(logger), region = ClientConfigRegion.US))
            val session = CountDownLatch(1)
            client.createSession("valid-token", null) { e, _ -> assertNull(e); session.countDown() }
            // Idles the main looper and waits in 50 ms steps for up to 30 seconds, the same
            // polling the await helpers use.
            val end = java.time.Instant.now().plusSeconds(30)
            while (session.count > 0 && java.time.Instant.now().isBefore(end)) {
                shadowOf(Looper.getMainLooper()).idle()
                session.await(50, TimeUnit.MILLISECONDS)
            }
            assertEquals(0, session.count)

            assertTrue(logs.any { "session" in it.second.lowercase() })
            // The client config lets Verbose lines through, but the logger's Debug level must
            // filter them out.
            assertTrue(logs.none { it.first == LoggingLevel.Verbose })
        }
    }
}
