package com.solvidor.voice.api

import android.os.Looper
import com.solvidor.android_core.VGClientInitConfig
import com.solvidor.clientcore.core.api.ClientConfigRegion
import com.solvidor.clientcore.core.api.models.Conversation
import com.solvidor.clientcore.core.api.models.User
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
class ConversationUserTest {
    private fun await(latch: CountDownLatch) {
        val end = java.time.Instant.now().plusSeconds(30)
        while (latch.count > 0 && java.time.Instant.now().isBefore(end)) {
            shadowOf(Looper.getMainLooper()).idle()
            latch.await(50, TimeUnit.MILLISECONDS)
        }
        assertEquals(0, latch.count)
    }

    @Test
    fun getsConversationAndUser() {
        SdkServerStandIn().use { server ->
            server.point("us")
            // The third argument is what displayName is expected to return below.
            server.addConversation("CON-7", "support", "Support")
            server.addUser("USR-2", "bob", "Bob")
            val client = VoiceClient.createClient(RuntimeEnvironment.getApplication(),
                VGClientInitConfig(region = ClientConfigRegion.US))
            val session = CountDownLatch(1)
            client.createSession("valid-token", null) { e, _ -> assertNull(e); session.countDown() }
            await(session)

            // Each callback counts down once, so await returns only after both lookups have
            // answered.
            val got = CountDownLatch(2)
            var conversation: Conversation? = null
            var user: User? = null
            client.getConversation("CON-7") { e, c -> assertNull(e); conversation = c; got.countDown() }
            client.getUser("USR-2") { e, u -> assertNull(e); user = u; got.countDown() }
            await(got)
            // The !! would throw if a callback never set its value, but in that case the latch
            // check above fails first.
            assertEquals("Support", conversation!!.displayName)
            assertEquals("Bob", user!!.displayName)
        }
    }
}
