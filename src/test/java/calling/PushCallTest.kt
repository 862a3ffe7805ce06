package calling

import android.content.Context
import android.os.Bundle
import android.os.Looper
import android.telecom.PhoneAccountHandle
import android.telecom.TelecomManager
import android.view.WindowManager
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import backend.CallerIdBackend
import com.gartenia.callerid.androidServices.CallingOverlayService
import com.gartenia.callerid.androidServices.solvidor.MyFirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.solvidor.server.SdkServerStandIn
import com.solvidor.voice.utils.ShadowMediaUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowWindowManagerImpl
import org.robolectric.shadows.ShadowTelecomManager

@Implements(TelecomManager::class)
class ShadowPermittingTelecomManager : ShadowTelecomManager() {
    @Implementation
    fun isIncomingCallPermitted(handle: PhoneAccountHandle?): Boolean = true
}

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowMediaUtils::class, ShadowPermittingTelecomManager::class], instrumentedPackages = ["com.solvidor.voice.utils"])
class PushCallTest {
    private val invite = """{"event_type":"member:invited","id":7,"conversation_id":"CON-1","body":{
        "conversation":{"conversation_id":"CON-1","name":"call"},"member_id":"MEM-2",
        "user":{"id":"USR-1","name":"alice"},"media":{"audio_settings":{"enabled":true}},
        "channel":{"id":"LEG-9","type":"app","from":{"type":"phone","number":"15550001111"}},
        "sdp":"v=0\r\n"}}"""

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        assertEquals(true, condition())
    }

    @Test
    fun pushInviteRingsThroughTelecomAndAnsweringShowsTheCallOverlay() {
        val app = RuntimeEnvironment.getApplication()
        val backend = CallerIdBackend().start()
        backend.useAsAppBackend()
        backend.addContact("+15550001111", "1", listOf("Bob Caller"))
        app.getSharedPreferences("app_prefs", Context.MODE_PRIVATE).edit().putString("user_data",
            """{"user_id":7,"api_key":"key-7","device_id":"dev-7","solvidor_username":"alice"}""").commit()
        SdkServerStandIn().use { server ->
            server.point("us")
            server.accepts = { it != null && it == backend.issuedJwts["alice"] }
            server.onRest("(PUT|PATCH|POST) .+") { """{"id":"MEM-2"}""" }

            val service = Robolectric.setupService(MyFirebaseMessagingService::class.java)
            service.onMessageReceived(RemoteMessage(Bundle().apply { putString("nexmo", invite) }))

            val telecom = shadowOf(app.getSystemService(TelecomManager::class.java))
            waitFor { telecom.allIncomingCalls.isNotEmpty() }
            val manager = CallManager.getInstance(app)
            assertEquals("LEG-9", manager.pendingCallId)

            val connection = telecom.allowIncomingCall(telecom.onlyIncomingCall)
            connection!!.onAnswer()
            val join = generateSequence { server.nextRequest(20) }.first { it.method == "PUT" && it.path.endsWith("/members/MEM-2") }
            assertEquals("joined", org.json.JSONObject(join.body).getString("state"))

            waitFor { shadowOf(app).peekNextStartedService() != null }
            val started = shadowOf(app).nextStartedService
            assertEquals("15550001111", started.getStringExtra("to_number"))
            ShadowSettings.setCanDrawOverlays(true)
            val overlayService = Robolectric.buildService(CallingOverlayService::class.java, started).create().startCommand(0, 1).get()
            shadowOf(Looper.getMainLooper()).idle()
            val overlay = Shadow.extract<ShadowWindowManagerImpl>(overlayService.getSystemService(WindowManager::class.java)).views
            assertTrue(overlay.single() is ComposeView)
            val root = ((overlay.single() as ComposeView).getChildAt(0) as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode
            fun texts(node: SemanticsNode): List<String> =
                node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap { texts(it) }
            assertTrue(texts(root).containsAll(listOf("15550001111", "End call")))
            waitFor { "Bob Caller" in texts(root) }
        }
        backend.stop()
    }
}
