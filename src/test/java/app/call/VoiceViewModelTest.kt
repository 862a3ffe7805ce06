/*
 * Drives VoiceViewModel through a call session against a local SDK server. The tests cover
 * starting with a token, dialing out, registering and removing the push token, leg status and
 * hangup events, and incoming invites that are answered, muted, ended or rejected. Each test
 * points the server at a region, acts on the model and polls its state with waitFor. It then reads
 * the HTTP requests the server recorded to check what the model sent.
 */
package app.call

import android.os.Bundle
import android.os.Looper
import app.callerid.contacts.CallActionRunnable
import com.google.firebase.messaging.RemoteMessage
import com.gartenia.callerid.androidServices.solvidor.MyFirebaseMessagingService
import com.solvidor.server.SdkServerStandIn
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class VoiceViewModelTest {
    /**
     * Idles the main looper in 50 ms steps until the condition holds or 30 seconds pass, then
     * asserts the condition, so a timeout fails as an assertion.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = java.time.Instant.now().plusSeconds(30)
        while (!condition() && java.time.Instant.now().isBefore(end)) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        assertEquals(true, condition())
    }

    @Test
    fun startsSessionWithJwtAndDialsThroughServerCall() {
        SdkServerStandIn().use { server ->
            server.point("us")
            val model = VoiceViewModel(RuntimeEnvironment.getApplication())

            model.startCall("valid-token")
            waitFor { model.session.value != null }
            assertEquals(CallState.PLACING_CALL, model.callStatus.value)

            model.dialNumber("+15550001111", "+15550002222", false, "US", "42")
            waitFor { model.callStatus.value == CallState.CALL_IN_PROGRESS }
            // generateSequence stops when nextRequest returns null, and first throws if no
            // recorded request matches.
            val knock = generateSequence { server.nextRequest() }.first { it.path.startsWith("/v0.3/knocking") }
            val to = JSONObject(knock.body).getJSONObject("channel").getJSONObject("to")
            // The knock's destination is the first number given to dialNumber.
            assertEquals("+15550001111", to.getString("number"))
        }
    }

    @Test
    fun registersThisInstallsFcmTokenWithSolvidorAndUnregistersIt() {
        SdkServerStandIn().use { server ->
            server.point("us")
            var fcmToken = ""
            // The token is captured first so that the registration body can be checked for it.
            MyFirebaseMessagingService.fetchFcmToken { fcmToken = it }
            val model = VoiceViewModel(RuntimeEnvironment.getApplication())

            model.startCall("valid-token")
            val put = generateSequence { server.nextRequest() }.first { it.method == "PUT" && it.path.startsWith("/v0.3/devices/") }
            assertEquals(true, fcmToken.isNotEmpty() && fcmToken in put.body)

            var unregistered = false
            // The device id is the last path segment of the registration PUT, and the DELETE must
            // go to that same path.
            model.unregisterPushToken(put.path.substringAfterLast('/')) { unregistered = true }
            waitFor { unregistered }
            generateSequence { server.nextRequest() }.first { it.method == "DELETE" && it.path == put.path }
        }
    }

    @Test
    fun theCallsLegStatusAndHangupReachTheModel() {
        SdkServerStandIn().use { server ->
            server.point("us")
            val model = VoiceViewModel(RuntimeEnvironment.getApplication())
            model.startCall("valid-token")
            waitFor { model.session.value != null }
            model.dialNumber("+15550001111", null, false, "US", "42")
            waitFor { model.callStatus.value == CallState.CALL_IN_PROGRESS }

            // A leg of another user reporting answered moves the model from CALL_IN_PROGRESS to
            // ANSWERED.
            server.send("leg:status:update", JSONObject("""{"id":4,"cid":"CON-1","type":"leg:status:update",
                "_embedded":{"from_user":{"id":"USR-2","name":"bob"}},
                "body":{"direction":"outbound","leg_id":"LEG-2","status":"answered","type":"app","statusHistory":[]}}"""))
            waitFor { model.callStatus.value == CallState.ANSWERED }

            // A hangup for the call's own leg ends the call and clears both the session and the
            // phone number.
            server.send("rtc:hangup", JSONObject("""{"id":5,"cid":"CON-1","type":"rtc:hangup","body":{
                "channel":{"id":"LEG-1","type":"app"},"bandwidth":{"bytes_in":0,"bytes_out":0},
                "reason":{"text":"normal","code":"NORMAL_CLEARING","sip_code":200},
                "quality":{"mos_score":0,"quality_percentage":0,"jitter_min_var":0,"jitter_max_var":0,"jitter_loss_rate":0,
                "jitter_burst_rate":0,"flaw_total":0,"packet_cnt":0,"packet_loss_perc":0},"direction":"outbound"}}"""))
            waitFor { model.callStatus.value == CallState.ENDED }
            assertEquals(null, model.session.value)
            assertEquals(null, model.phoneNumber.value)
        }
    }
    /**
     * Wraps the server's incoming-call payload in a push message bundle and returns its data map
     * as a string, the form that processPushCallInvite is given below.
     */
    private fun SdkServerStandIn.invite(cid: String, member: String, leg: String) =
        RemoteMessage(Bundle().apply { putString("nexmo", addIncomingCall(cid, member, leg, "15550001111")) }).data.toString()

    @Test
    fun anInviteRingsTheModelAndItsCallActionsAnswerMuteEndAndReject() {
        SdkServerStandIn().use { server ->
            server.point("us")
            // Matches a recorded request by method and by path with any query string removed.
            fun request(method: String, path: String) =
                generateSequence { server.nextRequest() }.first { it.method == method && it.path.substringBefore('?') == path }
            val model = VoiceViewModel(RuntimeEnvironment.getApplication())
            model.startCall("valid-token")
            waitFor { model.session.value != null }

            // The invite reaches the model's own listener (CallEventHandler kind 2): it rings.
            model.clientSource.value!!.processPushCallInvite(server.invite("CON-1", "MEM-2", "LEG-9"))
            waitFor { model.callStatus.value == CallState.RINGING }
            // The caller id is the number that addIncomingCall was given.
            assertEquals("15550001111", model.userId.value)
            // In this test, kind 0 answers, 1 mutes, 3 ends and 4 rejects, as the states and
            // requests awaited after each call show.
            CallActionRunnable(model, 0).invoke()
            // initError also ends the wait, so a failed answer is reported by the next assertion
            // instead of by a timeout.
            waitFor { model.callStatus.value == CallState.ANSWERED || model.initError.value != null }
            assertEquals(null, model.initError.value)
            // Answering marks member MEM-2 as joined in conversation CON-1.
            assertEquals("joined", JSONObject(request("PUT", "/v0.3/conversations/CON-1/members/MEM-2").body).getString("state"))
            assertEquals(null, model.countryCode.value)
            CallActionRunnable(model, 1).invoke()
            waitFor { model.muted.value }
            // Muting posts an audio:mute:on event to the conversation.
            assertEquals("audio:mute:on", JSONObject(request("POST", "/v0.3/conversations/CON-1/events").body).getString("type"))
            CallActionRunnable(model, 3).invoke()
            waitFor { model.callStatus.value == CallState.IDLE && model.session.value == null }
            // Ending the call removes the member, and request finds that DELETE among the recorded
            // requests.
            request("DELETE", "/v0.2/conversations/CON-1/members/MEM-2")

            // Another invite is rejected: its member is removed and the model is idle again.
            model.clientSource.value!!.processPushCallInvite(server.invite("CON-2", "MEM-3", "LEG-10"))
            waitFor { model.callStatus.value == CallState.RINGING }
            CallActionRunnable(model, 4).invoke()
            // Rejecting removes the second invite's member MEM-3 from CON-2.
            request("DELETE", "/v0.2/conversations/CON-2/members/MEM-3")
            waitFor { model.callStatus.value == CallState.IDLE && model.phoneNumber.value == null }
        }
    }
}
