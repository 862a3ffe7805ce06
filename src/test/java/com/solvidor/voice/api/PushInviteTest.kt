package com.solvidor.voice.api

import android.os.Looper
import com.solvidor.android_core.InternalSolvidorAPI
import com.solvidor.android_core.PushType
import com.solvidor.android_core.VGClientInitConfig
import com.solvidor.android_core.initialiseCore
import com.solvidor.clientcore.core.api.ClientConfigRegion
import com.solvidor.clientcore.core.conversation.VoiceChannelType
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PushInviteTest {
    private fun await(latch: CountDownLatch) {
        val end = java.time.Instant.now().plusSeconds(30)
        while (latch.count > 0 && java.time.Instant.now().isBefore(end)) {
            shadowOf(Looper.getMainLooper()).idle()
            latch.await(50, TimeUnit.MILLISECONDS)
        }
        assertEquals(0, latch.count)
    }

    @Test
    fun pushInviteReachesCallInviteListener() {
        SdkServerStandIn().use { server ->
            server.point("us")
            val client = VoiceClient.createClient(RuntimeEnvironment.getApplication(),
                VGClientInitConfig(region = ClientConfigRegion.US))
            val session = CountDownLatch(1)
            client.createSession("valid-token", null) { e, _ -> assertEquals(null, e); session.countDown() }
            await(session)

            // The payload returned by addIncomingCall is wrapped as a one-entry map in its string
            // form, which is the push data string that getPushNotificationType and
            // processPushCallInvite receive.
            val data = "{nexmo=${server.addIncomingCall("CON-1", "MEM-2", "LEG-9", "15550001111")}}"
            assertEquals(PushType.INCOMING_CALL, VoiceClient.getPushNotificationType(data))
            val invited = CountDownLatch(1)
            var received: Triple<String, String, VoiceChannelType>? = null
            // The listener is set before processPushCallInvite so that the delivered invite is
            // captured.
            client.setCallInviteListener { callId, from, type -> received = Triple(callId, from, type); invited.countDown() }
            client.processPushCallInvite(data)
            await(invited)
            // The call id is the leg id, and from is the caller number given to addIncomingCall.
            assertEquals(Triple("LEG-9", "15550001111", VoiceChannelType.phone), received)
        }
    }

    @Test
    @OptIn(InternalSolvidorAPI::class)
    fun pushEventOfAnUnlistedTypeIsDropped() {
        val core = initialiseCore(LoggerAdapter(customLoggers = listOf()), Executors.newSingleThreadExecutor(), "test")
        // A message:seen event with a complete envelope still parses to null.
        assertNull(core.parsePushConversationEvent("""{"event_type":"message:seen","conversation_id":"CON-1","id":1,"timestamp":"t"}"""))
    }
}
