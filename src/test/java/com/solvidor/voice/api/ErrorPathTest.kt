package com.solvidor.voice.api

import android.os.Looper
import com.solvidor.android_core.VGClientInitConfig
import com.solvidor.android_core.VGError
import com.solvidor.clientcore.core.api.ClientConfigRegion
import com.solvidor.clientcore.core.api.errors.SolvidorErrorType
import com.solvidor.server.SdkServerStandIn
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ErrorPathTest {
    private lateinit var server: SdkServerStandIn
    private lateinit var client: VoiceClient

    @Before
    fun start() {
        server = SdkServerStandIn()
        server.point("us")
        client = VoiceClient.createClient(RuntimeEnvironment.getApplication(), VGClientInitConfig(region = ClientConfigRegion.US))
    }

    @After
    fun close() = server.close()

    /**
     * Because error starts null, a callback that reports no error makes the cast below fail; an
     * Exception that is not a VGError fails the same way.
     */
    private fun error(action: ((Exception?) -> Unit) -> Unit): Pair<SolvidorErrorType, String?> {
        val done = CountDownLatch(1)
        var error: Exception? = null
        action { e -> error = e; done.countDown() }
        val end = java.time.Instant.now().plusSeconds(30)
        while (done.count > 0 && java.time.Instant.now().isBefore(end)) {
            shadowOf(Looper.getMainLooper()).idle()
            done.await(50, TimeUnit.MILLISECONDS)
        }
        assertEquals(0, done.count)
        // Type and code are compared together, for example INTERNAL_ERROR to call:error:not-found
        // for an unknown leg.
        return (error as VGError).let { it.type to it.code }
    }

    @Test
    fun unknownCallsAndInvitesAreReported() {
        // hangup and mute look up a call, while answer and reject look up an invite, so the same
        // unknown id yields a different code for each group.
        val noCall = SolvidorErrorType.INTERNAL_ERROR to "call:error:not-found"
        val noInvite = SolvidorErrorType.INTERNAL_ERROR to "call:error:invite-not-found"
        assertEquals(noCall, error { client.hangup("LEG-404", it) })
        assertEquals(noCall, error { client.mute("LEG-404", it) })
        assertEquals(noInvite, error { client.answer("LEG-404", it) })
        assertEquals(noInvite, error { client.reject("LEG-404", it) })
    }

    @Test
    fun sessionsTheServerRefusesAreReported() {
        assertEquals(SolvidorErrorType.SESSION_ERROR to "session:error:invalid-token",
            error { cb -> client.createSession("stolen-token", null) { e, _ -> cb(e) } })
        // An empty token gets its own code, distinct from a token that is refused.
        assertEquals(SolvidorErrorType.SESSION_ERROR to "session:error:empty-token",
            error { cb -> client.createSession("", null) { e, _ -> cb(e) } })
        // No session was created in this test, so there is nothing for deletion to end.
        assertEquals(SolvidorErrorType.SESSION_ERROR to "session:error:no-active-session",
            error { client.deleteSession(it) })
    }

    @Test
    fun failedRequestsAreReported() {
        assertEquals(SolvidorErrorType.CS_ERROR to "http:error:not-found",
            error { cb -> client.getUser("USR-404") { e, _ -> cb(e) } })
        server.close()
        assertEquals(SolvidorErrorType.NETWORK_ERROR to null,
            error { cb -> client.getUser("USR-2") { e, _ -> cb(e) } })
    }
}
