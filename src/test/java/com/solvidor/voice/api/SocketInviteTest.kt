package com.solvidor.voice.api

import android.os.Looper
import com.solvidor.android_core.VGClientInitConfig
import com.solvidor.clientcore.core.api.ClientConfigRegion
import com.solvidor.clientcore.core.conversation.VoiceChannelType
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
class SocketInviteTest {
    private fun await(latch: CountDownLatch) {
        val end = java.time.Instant.now().plusSeconds(30)
        while (latch.count > 0 && java.time.Instant.now().isBefore(end)) {
            shadowOf(Looper.getMainLooper()).idle()
            latch.await(50, TimeUnit.MILLISECONDS)
        }
        assertEquals(0, latch.count)
    }

    @Test
    fun socketInviteReachesCallInviteListener() {
        SdkServerStandIn().use { server ->
            server.point("us")
            // The flag is set on the config before the config is handed to createClient.
            val config = VGClientInitConfig(region = ClientConfigRegion.US).apply { enableWebsocketInvites = true }
            val client = VoiceClient.createClient(RuntimeEnvironment.getApplication(), config)
            val session = CountDownLatch(1)
            client.createSession("valid-token", null) { e, _ -> assertNull(e); session.countDown() }
            await(session)

            val invited = CountDownLatch(1)
            var received: Triple<String, String, VoiceChannelType>? = null
            client.setCallInviteListener { callId, from, type -> received = Triple(callId, from, type); invited.countDown() }
            // The channel id LEG-5 is expected as the call id, and channel.from supplies the
            // number and the VoiceChannelType; the channel's own type, app, is not what the
            // listener reports.
            server.send("member:invited", JSONObject("""{"id":5,"cid":"CON-2","timestamp":"2024-01-01T00:00:00.000Z",
                "body":{"conversation":{"conversation_id":"CON-2","name":"call"},"member_id":"MEM-3",
                "user":{"id":"USR-1","name":"alice"},"media":{"audio_settings":{"enabled":true}},
                "channel":{"id":"LEG-5","type":"app","from":{"type":"phone","number":"15550002222"}},
                "sdp":"v=0\r\n"}}"""))
            await(invited)
            assertEquals(Triple("LEG-5", "15550002222", VoiceChannelType.phone), received)
        }
    }
}
