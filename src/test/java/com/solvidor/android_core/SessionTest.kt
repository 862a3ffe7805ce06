package com.solvidor.android_core

import com.solvidor.clientcore.core.api.ClientConfigRegion
import com.solvidor.clientcore.core.api.LoggingLevel
import com.solvidor.clientcore.core.logging.LoggerAdapter
import com.solvidor.server.SdkServerStandIn
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SessionTest {
    @Test
    fun createsAndDeletesSessionAgainstStandIn() {
        SdkServerStandIn(sessionId = "SESSION-42").use { server ->
            server.point("us")
            val executor = Executors.newSingleThreadExecutor()
            val config = VGClientInitConfig(LoggingLevel.Info, region = ClientConfigRegion.US)
            val core = initialiseCore(LoggerAdapter(config.loggingLevel, config.customLoggers, false), executor, "test")
            VGConfigImpl(core, executor, "SolvidorClientSDK/Voice", config)
            val session = VGSessionImpl(core, executor)

            val created = CountDownLatch(1)
            var result: Pair<Exception?, String?>? = null
            session.createSession("valid-token", null) { e, id -> result = e to id; created.countDown() }
            assertTrue("session created", created.await(20, TimeUnit.SECONDS))
            assertNull(result!!.first)
            assertEquals("SESSION-42", result!!.second)

            val deleted = CountDownLatch(1)
            var deleteError: Exception? = Exception("not called")
            session.deleteSession { e -> deleteError = e; deleted.countDown() }
            assertTrue("session deleted", deleted.await(20, TimeUnit.SECONDS))
            assertNull(deleteError)
        }
    }
}
