/*
 * Drives the client core's reducers and its event-sync middleware with plain Actions and checks
 * the state they leave. CallReducer is shown creating calls, moving connectivity through
 * disconnect and retry, and keeping a hung-up call disconnected. SessionReducer is shown ignoring
 * a timer that carries a different connect action than the pending one, and ending the session on
 * a server disconnect. In the last test, a Store with RemoteEventReducer passes each action
 * through EventSyncMiddleware and then a recorder. This shows how a gap in event ids is held back
 * and filled.
 */
package com.solvidor.clientcore.core

import com.solvidor.clientcore.core.actions.GetEvents
import com.solvidor.clientcore.core.actions.GetEventsRequest
import com.solvidor.clientcore.core.actions.RTCHangup
import com.solvidor.clientcore.core.actions.RTCHangupEvent
import com.solvidor.clientcore.core.actions.MediaConnectionStateUpdate
import com.solvidor.clientcore.core.actions.CallReconnectionRetry
import com.solvidor.clientcore.core.actions.SessionInvalidEvent
import com.solvidor.clientcore.core.actions.SessionStatus
import com.solvidor.clientcore.core.actions.SessionSuccess
import com.solvidor.clientcore.core.actions.SessionSuccessEvent
import com.solvidor.clientcore.core.actions.SessionTimeoutError
import com.solvidor.clientcore.core.actions.SessionTimerEvent
import com.solvidor.clientcore.core.actions.SocketConnect
import com.solvidor.clientcore.core.actions.SocketConnectionFailedReason
import com.solvidor.clientcore.core.actions.SocketConnectionStatus
import com.solvidor.clientcore.core.actions.SocketStatus
import com.solvidor.clientcore.core.api.CallCreate
import com.solvidor.clientcore.core.api.LoggingLevel
import com.solvidor.clientcore.core.api.MemberJoinInfo
import com.solvidor.clientcore.core.api.SessionErrorReason
import com.solvidor.clientcore.core.conversation.AppChannelEndpoint
import com.solvidor.clientcore.core.conversation.CallCompleteReason
import com.solvidor.clientcore.core.conversation.Channel
import com.solvidor.clientcore.core.conversation.LegState
import com.solvidor.clientcore.core.conversation.RTCBandwidth
import com.solvidor.clientcore.core.conversation.RTCHangupReason
import com.solvidor.clientcore.core.conversation.RTCQuality
import com.solvidor.clientcore.core.logging.LoggerAdapter
import com.solvidor.clientcore.core.logging.Topic
import com.solvidor.clientcore.core.logging.TopicLoggerAdapter
import com.solvidor.clientcore.core.middlewares.BufferedSocketEvent
import com.solvidor.clientcore.core.middlewares.EventSyncMiddleware
import com.solvidor.clientcore.core.middlewares.media.MediaConnectionState
import com.solvidor.clientcore.core.reducers.RemoteEventReducer
import com.solvidor.clientcore.core.reducers.SessionReducer
import com.solvidor.clientcore.core.reducers.call.CallConnectivityState
import com.solvidor.clientcore.core.reducers.call.CallDirection
import com.solvidor.clientcore.core.reducers.call.CallReducer
import com.solvidor.clientcore.core.reducers.call.CoreMemberState
import com.solvidor.clientcore.redux.Action
import com.solvidor.clientcore.redux.Actionable
import com.solvidor.clientcore.redux.Store
import com.solvidor.clientcore.redux.compose
import com.solvidor.clientcore.utils.StateTransition
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CoreRulesTest {
    /**
     * Every event is in conversation "CON-1" with the same type, so only the id tells two events
     * apart in the assertions.
     */
    private fun event(id: Int) = SessionInvalidEvent(id = id, cid = "CON-1", type = "test:event")

    @Test
    fun callReducerMovesLegAndConnectivityThroughTheCall() {
        val reducer = CallReducer(null)
        // reduce is given the reducer's current state. The tests then read reducer.state, so each
        // call updates that state.
        fun on(body: Actionable) = reducer.reduce(Action(body), reducer.state)
        on(CallCreate("LEG-1", AppChannelEndpoint("alice"), CallDirection.outbound, null, MemberJoinInfo("CON-1", "MEM-1")))
        // The call is fetched once. The later assertions read its fields again, so this same
        // object changes as actions arrive.
        val call = reducer.state.calls.getValue("LEG-1")
        // An outbound call created with member join info starts in Prewarm with its member Joined,
        // and its conversation id maps back to the leg.
        assertEquals(LegState.Prewarm("LEG-1"), call.legState.value)
        assertEquals(CoreMemberState.Joined("CON-1", "MEM-1"), call.memberState.value)
        assertEquals("LEG-1", reducer.state.conversationIdToCallId["CON-1"])

        on(MediaConnectionStateUpdate("LEG-1", MediaConnectionState.Connected))
        assertEquals(CallConnectivityState.Connected, call.callConnectivityState)
        on(MediaConnectionStateUpdate("LEG-1", MediaConnectionState.Disconnected))
        on(CallReconnectionRetry("LEG-1"))
        // A media disconnect followed by one retry gives Reconnecting with a count of 1.
        assertEquals(CallConnectivityState.Reconnecting(1), call.callConnectivityState)

        val reason = RTCHangupReason("bye", CallCompleteReason.RemoteHangup, 200)
        on(RTCHangupEvent(RTCHangup(Channel(id = "LEG-1", type = "app"), RTCBandwidth(0, 0), reason,
            RTCQuality(0f, 0f, 0f, 0f, 0f, 0f, 0, 0, 0f), "outbound"), 4, "CON-1", type = "rtc:hangup"))
        assertEquals(LegState.Completed("LEG-1", reason), call.legState.value)
        on(MediaConnectionStateUpdate("LEG-1", MediaConnectionState.Connected))
        // Once the leg is Completed, a later Connected media update leaves connectivity
        // Disconnected.
        assertEquals(CallConnectivityState.Disconnected, call.callConnectivityState)

        on(CallCreate("LEG-2", AppChannelEndpoint("bob"), CallDirection.inbound, null))
        // An inbound call created without join info starts in Started rather than Prewarm.
        assertEquals(LegState.Started("LEG-2"), reducer.state.calls.getValue("LEG-2").legState.value)
    }

    @Test
    fun sessionReducerFailsOnlyItsOwnTimerAndEndsOnServerDisconnect() {
        val reducer = SessionReducer(null)
        fun on(action: Action<*>) = reducer.processAction(action)
        // The connect action is kept so that the timer event below can carry this exact action.
        val connect = Action(SocketConnect("token-1", null))
        on(connect)
        assertTrue(reducer.state.sessionStatus is StateTransition.Pending)
        // A timer carrying a different connect action leaves the session pending.
        on(Action(SessionTimerEvent(Action(SocketConnect("older", null)))))
        assertTrue(reducer.state.sessionStatus is StateTransition.Pending)
        on(Action(SessionTimerEvent(connect)))
        val failed = reducer.state.sessionStatus as StateTransition.Failed
        // The failure's error is a pair, and its second element is the timeout error.
        assertTrue(failed.error.second is SessionTimeoutError)

        on(Action(SocketConnect("token-2", null)))
        on(Action(SessionSuccessEvent(SessionSuccess("SESSION-1", "USR-1", "alice", "key-1"), type = "session:success")))
        // A new connect followed by a success event gives a session whose id is taken from the
        // success.
        assertEquals("SESSION-1", reducer.state.sessionStatus.value.id)
        on(Action(SocketStatus(SocketConnectionStatus.Connected, null, null, null)))
        on(Action(SocketStatus(SocketConnectionStatus.Disconnected, SocketConnectionFailedReason.ServerDisconnected, null, null)))
        // A server disconnect after the socket connected leaves the session Inactive with
        // TokenExpired as the reason.
        assertEquals(SessionStatus.Inactive(reason = SessionErrorReason.TokenExpired), reducer.state.sessionStatus.value)
    }

    @Test
    fun eventSyncHoldsAnEventAfterAGapAndReplaysTheMissingOnes() {
        // With the Error level and no adapters in the list, the middleware's logging has nowhere
        // to write.
        val logger = TopicLoggerAdapter(Topic.Store.Action, LoggerAdapter(LoggingLevel.Error, emptyList()))
        val passed = mutableListOf<Actionable>()
        val store = Store().apply {
            setReducers(listOf(RemoteEventReducer(null)))
            // EventSyncMiddleware comes first and the recorder after it, so passed holds only what
            // the sync lets through or dispatches on.
            setMiddleware { s -> compose(EventSyncMiddleware(s, logger), { next -> { a -> passed += a.body; next(a) } }) }
        }
        store.dispatch(Action(event(1)))
        assertEquals(listOf(event(1)), passed)

        passed.clear()
        // After id 1, id 4 leaves ids 2 and 3 missing. The middleware asks for the events between
        // 1 and 4 and wraps id 4 as buffered instead of passing it on.
        store.dispatch(Action(event(4)))
        assertEquals(listOf(GetEventsRequest("CON-1", 1, 4), BufferedSocketEvent(event(4), "CON-1", 4)), passed)

        passed.clear()
        store.dispatch(Action(GetEvents("CON-1", listOf(event(1), event(2), event(3)), 1, 4)))
        // The replay passes only the events not yet seen, 2 and 3, and then releases the held
        // event 4 in id order. Event 1 is not passed a second time.
        assertEquals(listOf(event(2), event(3), event(4)), passed.filter { it !is GetEvents })
    }
}
