/*
 * Drives an incoming internet call end to end. A push message built by the backend's SDK server
 * goes to MyFirebaseMessagingService, and the test then waits for Telecom to hold the incoming
 * call. It lets the call in, answers, rejects or cancels it, and checks the requests the app sends
 * to that server. It also checks the call overlay service and its Compose texts, and that ordinary
 * call screening starts its caller service again afterwards. Each test starts a fresh
 * CallerIdBackend with one contact and a stored user, and stops it afterwards. waitFor and request
 * poll the main looper and the server's recorded requests.
 */
package calling

import app.callerid.ui.reviveComposeDispatcher
import app.callerid.ui.tap
import android.content.Context
import android.net.Uri
import android.telecom.Call
import android.os.Bundle
import android.os.Looper
import android.telecom.Connection
import android.telecom.PhoneAccountHandle
import android.telecom.TelecomManager
import android.view.WindowManager
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.actions.clickText
import app.callerid.ui.signedInUser
import backend.CallerIdBackend
import com.gartenia.callerid.clickDescribed
import com.gartenia.callerid.startApp
import com.gartenia.callerid.androidServices.CallingOverlayService
import com.gartenia.callerid.androidServices.MyCallScreeningService
import com.gartenia.callerid.androidServices.solvidor.MyFirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.solvidor.server.SdkServerStandIn
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.CallDetailsBuilder
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowTelecomManager
import org.robolectric.shadows.ShadowWindowManagerImpl

/**
 * Shadow that answers true to every incoming-call permission check, so Telecom takes in the pushed
 * calls.
 */
@Implements(TelecomManager::class)
class ShadowPermittingTelecomManager : ShadowTelecomManager() {
    @Implementation
    fun isIncomingCallPermitted(handle: PhoneAccountHandle?): Boolean = true
}

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowPermittingTelecomManager::class])
class PushCallTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var backend: CallerIdBackend
    private lateinit var server: SdkServerStandIn

    /**
     * Each round idles the main looper, then sleeps 50 ms, until the condition holds or time runs
     * out. The condition is then asserted once more. The default is 20 s, about 400 rounds.
     */
    private fun waitFor(seconds: Long = 20, condition: () -> Boolean) {
        // The wall clock's: Robolectric's (System.currentTimeMillis here) leaps with every frame the overlay draws.
        val end = java.time.Instant.now().plusSeconds(seconds)
        while (!condition() && java.time.Instant.now().isBefore(end)) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        assertEquals(true, condition())
    }

    /**
     * Every request taken from the server so far, listed in the failure message of request.
     */
    private val seen = mutableListOf<String>()

    /**
     * Takes the server's requests in order until one matches the method and the path without its
     * query, stopping when nextRequest gives null. Every request passed over is consumed and added
     * to seen, so a later call only sees newer ones. For example, looking for a DELETE drops an
     * earlier PUT.
     */
    private fun request(method: String, path: String) =
        generateSequence { server.nextRequest() }.onEach { seen.add("${it.method} ${it.path}") }.firstOrNull { it.method == method && it.path.substringBefore('?') == path }
            ?: throw AssertionError("$method $path not in $seen")

    /**
     * Texts of the node and of all its descendants, depth first, in tree order.
     */
    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap { texts(it) }

    private fun click(root: SemanticsNode, label: String) {
        // Picks the first clickable node, depth first, whose subtree holds the label. An outer
        // clickable holding the label is therefore chosen over an inner one.
        fun find(node: SemanticsNode): SemanticsNode? =
            if (node.config.getOrNull(SemanticsActions.OnClick) != null && label in texts(node)) node
            else node.children.firstNotNullOfOrNull { find(it) }
        tap(find(root)!!)
    }

    @Before
    fun setUp() {
        // The overlay's Compose runs on the one main dispatcher of the JVM, which an earlier test may have left dead.
        reviveComposeDispatcher()
        // Clears the shared CallManager instance so getInstance builds a new one for this test.
        CallManager.instance = null
        backend = CallerIdBackend().start()
        backend.useAsAppBackend()
        backend.addContact("+15550001111", "1", listOf("Bob Caller"))
        // Stores a signed-in user as JSON under user_data. commit writes synchronously, so the
        // user is there before any service reads it.
        app.getSharedPreferences("app_prefs", Context.MODE_PRIVATE).edit().putString("user_data",
            """{"user_id":7,"api_key":"key-7","device_id":"dev-7","solvidor_username":"alice"}""").commit()
        server = backend.sdk
    }

    @After
    fun tearDown() = backend.stop()

    /**
     * By default the server records conversation CON-1, member MEM-2 and leg LEG-9 from
     * 15550001111 and returns the push. The leg id is what CallManager is expected to hold as
     * pending.
     */
    private fun ring(push: String = server.addIncomingCall("CON-1", "MEM-2", "LEG-9", "15550001111")): Connection {
        Robolectric.setupService(MyFirebaseMessagingService::class.java)
            .onMessageReceived(RemoteMessage(Bundle().apply { putString("nexmo", push) }))
        val telecom = shadowOf(app.getSystemService(TelecomManager::class.java))
        waitFor { telecom.allIncomingCalls.isNotEmpty() }
        assertEquals("LEG-9", CallManager.getInstance(app).pendingCallId)
        // Allowing the only incoming call yields the app's Connection, which the tests then drive
        // as Telecom would.
        return telecom.allowIncomingCall(telecom.onlyIncomingCall)!!
    }

    private fun answerIntoOverlay(): Pair<ServiceController<CallingOverlayService>, SemanticsNode> {
        // Answering must send a PUT with state joined for MEM-2 and then start a service carrying
        // the caller's number.
        ring().onAnswer()
        assertEquals("joined", JSONObject(request("PUT", "/v0.3/conversations/CON-1/members/MEM-2").body).getString("state"))
        waitFor { shadowOf(app).peekNextStartedService() != null }
        val started = shadowOf(app).nextStartedService
        assertEquals("15550001111", started.getStringExtra("to_number"))
        ShadowSettings.setCanDrawOverlays(true)
        // Overlay permission is granted first, and the service is built from the very intent the
        // app started.
        val controller = Robolectric.buildService(CallingOverlayService::class.java, started).create().startCommand(0, 1)
        shadowOf(Looper.getMainLooper()).idle()
        // The overlay is added to the service's window manager rather than to an activity, so it
        // is found among the shadow's views. Exactly one ComposeView is expected there.
        val overlay = Shadow.extract<ShadowWindowManagerImpl>(controller.get().getSystemService(WindowManager::class.java)).views
        val root = ((overlay.filterIsInstance<ComposeView>().single()).getChildAt(0) as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode
        return controller to root
    }

    /** Once the internet call is over, an ordinary call gets its caller card again. */
    private fun assertCallerIdOnForTheNextCall() {
        waitFor { !CallManager.inCall }
        ShadowSettings.setCanDrawOverlays(true)
        // Started services are cleared first, so the one read below can only come from this
        // screening.
        shadowOf(app).clearStartedServices()
        Robolectric.setupService(MyCallScreeningService::class.java).onScreenCall(CallDetailsBuilder.newBuilder()
            .setHandle(Uri.parse("tel:+15550002222")).setCallDirection(Call.Details.DIRECTION_INCOMING).build())
        assertEquals("+15550002222", shadowOf(app).nextStartedService?.getStringExtra("phone_number"))
    }

    @Test
    fun pushInviteRingsThroughTelecomAndAnsweringShowsTheCallOverlay() {
        val (_, root) = answerIntoOverlay()
        assertTrue(texts(root).containsAll(listOf("15550001111", "End call")))
        waitFor { "Bob Caller" in texts(root) }
    }

    @Test
    fun overlayMuteMutesTheLegAndEndCallHangsUp() {
        val (controller, root) = answerIntoOverlay()
        click(root, "Mute")
        // Mute is expected to post an audio:mute:on event to the conversation, after which
        // CallManager reports paused.
        assertEquals("audio:mute:on", JSONObject(request("POST", "/v0.3/conversations/CON-1/events").body).getString("type"))
        waitFor { CallManager.getInstance(app).paused }

        click(root, "End call")
        // End call must stop the overlay service by itself. After destroy, the member's DELETE is
        // expected.
        assertTrue(shadowOf(controller.get()).isStoppedBySelf)
        controller.destroy()
        request("DELETE", "/v0.2/conversations/CON-1/members/MEM-2")
        assertCallerIdOnForTheNextCall()
    }

    @Test
    fun rejectingTheRingingCallRemovesTheMember() {
        val connection = ring()
        connection.onReject()
        // Rejecting must remove the member on the server, and the Connection must end up
        // disconnected.
        request("DELETE", "/v0.2/conversations/CON-1/members/MEM-2")
        waitFor { connection.state == Connection.STATE_DISCONNECTED }
        waitFor { "MEM-2" !in server.members["CON-1"].orEmpty() }
        assertCallerIdOnForTheNextCall()
    }

    @Test
    fun aRejectTheServerRefusesStillStopsRinging() {
        // A push naming a member the SDK's servers never made: removing it is refused (404).
        val connection = ring(server.addIncomingCall("CON-1", "MEM-2", "LEG-9", "15550001111").replace("MEM-2", "MEM-5"))
        connection.onReject()
        request("DELETE", "/v0.2/conversations/CON-1/members/MEM-5")
        waitFor { connection.state == Connection.STATE_DISCONNECTED }
        assertCallerIdOnForTheNextCall()
    }

    private fun callerHangsUp() {
        // Sends what the server emits when the caller cancels: an rtc:hangup on leg LEG-9 with
        // code REMOTE_CANCEL (SIP 487), then member:left for MEM-2.
        server.send("rtc:hangup", JSONObject("""{"id":8,"cid":"CON-1","type":"rtc:hangup","body":{
            "channel":{"id":"LEG-9","type":"app"},"bandwidth":{"bytes_in":0,"bytes_out":0},
            "reason":{"text":"cancelled","code":"REMOTE_CANCEL","sip_code":487},
            "quality":{"mos_score":0,"quality_percentage":0,"jitter_min_var":0,"jitter_max_var":0,"jitter_loss_rate":0,
            "jitter_burst_rate":0,"flaw_total":0,"packet_cnt":0,"packet_loss_perc":0},"direction":"inbound"}}"""))
        server.send("member:left", JSONObject("""{"id":9,"cid":"CON-1","type":"member:left","timestamp":"2024-01-01T00:00:00.000Z",
            "body":{"member_id":"MEM-2","user":{"id":"USR-1","name":"alice"},"channel":{"id":"LEG-9","type":"app"}}}"""))
    }

    @Test
    fun aCallCancelledByTheCallerStopsRinging() {
        val connection = ring()
        callerHangsUp()
        waitFor { connection.state == Connection.STATE_DISCONNECTED }
        // A call that rang and was cancelled leaves inCall false.
        assertEquals(false, CallManager.inCall)
    }

    @Test
    fun aCallWhoseConversationEndedUnheardStopsRingingAfterTheSdksRecheck() {
        val connection = ring()
        // The caller hung up and no cancel reached the socket: the SDK's servers just no longer hold the conversation.
        server.conversations.remove("CON-1")
        // The SDK fetches the conversation again a minute after the invite, and reconciles it when that fails.
        waitFor(90) { connection.state == Connection.STATE_DISCONNECTED }
        assertEquals(false, CallManager.inCall)
    }

    @Test
    fun theCallerHangingUpClosesTheCallOverlay() {
        val (controller, _) = answerIntoOverlay()
        callerHangsUp()
        // The service is expected to stop itself; the test never stops or destroys it here.
        waitFor { shadowOf(controller.get()).isStoppedBySelf }
    }

    @Test
    fun theCallOverlayShowsTheRestrictionsOfTheNumberChosenOnTheSecondNumberPage() {
        // Number 4, costing 3 per minute, with a balance of 30, gives 30 / 3 = 10 minutes, which
        // the overlay shows as up to 10 min. Number 3 is there so that the choice on the page
        // matters.
        backend.addMyNumber(7, 3, "+15550003", listOf("sms", "calls"))
        backend.addMyNumber(7, 4, "+15550004", listOf("sms", "calls"))
        backend.setMinuteCost(4, 3)
        backend.pointsBalance["7"] = 30
        // The app starts with the stored user plus an SDK username. Tapping +15550004 on the
        // second-number page selects number 4.
        val activity = startApp(signedInUser().copy(solvidor_username = "alice"))
        waitFor { activity.model.secondNumberViewModel.getNumberById(4) != null }
        activity.clickDescribed("SecondNumberScreen")
        activity.clickText("+15550004")

        val (_, root) = answerIntoOverlay()
        waitFor { "3 / min, up to 10 min" in texts(root) }
        // The last restriction request the backend saw must be for number 4.
        assertEquals("4", backend.restrictionRequests.last())
    }
}
