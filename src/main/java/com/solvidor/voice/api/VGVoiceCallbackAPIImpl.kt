/*
 * Bridges voice events from the client core to application code. The core calls the
 * VoiceClientListener overrides with a call id and event details. Each override hands its own
 * copy-on-write list of lambdas, plus a block that applies the event arguments, to
 * userCallbackHandler, which runs that block for the registered listeners. Applications fill those
 * lists through the set…Listener methods of VGVoiceCallbackAPI, and each of these appends via
 * addListener and returns the () -> Unit that addListener yields. Apart from the injected handler
 * and executor, the thirteen lists are the only state.
 */
package com.solvidor.voice.api

import com.solvidor.android_core.CallbackHandler
import com.solvidor.android_core.InternalSolvidorAPI
import com.solvidor.android_core.VGError
import com.solvidor.android_core.addListener
import com.solvidor.clientcore.core.api.CallDisconnectReason
import com.solvidor.clientcore.core.api.HangupReason
import com.solvidor.clientcore.core.api.LegStatus
import com.solvidor.clientcore.core.api.VoiceClientListener
import com.solvidor.clientcore.core.api.VoiceInviteCancelReason
import com.solvidor.clientcore.core.api.errors.SolvidorError
import com.solvidor.clientcore.core.conversation.RTCQuality
import com.solvidor.clientcore.core.conversation.VoiceChannelType
import com.solvidor.clientcore.core.reducers.call.RTCStats
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.ExecutorService

/**
 * The constructor is internal, so only code in this module can build an instance and supply its
 * CallbackHandler. Each event kind maps to exactly one list, except call invites: both
 * onCallInvite and onPushCallInvite deliver to the same list.
 */
@InternalSolvidorAPI
class VGVoiceCallbackAPIImpl internal constructor(private val userCallbackHandler: CallbackHandler, private val executor: ExecutorService) :
    VoiceClientListener, VGVoiceCallbackAPI {
    /**
     * CopyOnWriteArrayList copies its array on each add or remove and iterates over a snapshot. A
     * listener may therefore register or unregister while an event is being dispatched without a
     * ConcurrentModificationException. The cost is a full copy per registration, which suits lists
     * that change rarely and are read on every event.
     */
    private var onCallInviteListeners = CopyOnWriteArrayList<(callId: String, from: String, channelType: VoiceChannelType) -> Unit>()
    private var onCallInviteCancelListeners = CopyOnWriteArrayList<(callId: String, invInviteCancelReason: VoiceInviteCancelReason) -> Unit>()
    /**
     * The RTCQuality parameter is nullable, so listeners must handle null, though onCallHangup
     * below always passes the non-null quality it receives.
     */
    private var onCallHangupListeners = CopyOnWriteArrayList<(callId: String, quality: RTCQuality?, reason: HangupReason) -> Unit>()
    private var onCallMediaReconnectingListeners = CopyOnWriteArrayList<(callId: String) -> Unit>()
    private var onCallMediaReconnectionListeners = CopyOnWriteArrayList<(callId: String) -> Unit>()
    private var onCallMediaDisconnectListeners =
        CopyOnWriteArrayList<(callId: String, reason: CallDisconnectReason) -> Unit>()
    private var onLegStatusUpdateListeners =
        CopyOnWriteArrayList<(callId: String, legId: String, status: LegStatus) -> Unit>()
    private var onCallTransferListeners = CopyOnWriteArrayList<(callId: String, conversationId: String) -> Unit>()
    private var onMuteListeners = CopyOnWriteArrayList<(callId: String, legId: String, isMuted: Boolean) -> Unit>()
    private var onEarmuffListeners = CopyOnWriteArrayList<(callId: String, legId: String, isMuteed: Boolean) -> Unit>()
    private var onDTMFListeners = CopyOnWriteArrayList<(callId: String, legId: String, digit: String) -> Unit>()
    /**
     * Unlike the other lists, these listeners take no call id. The RTCStats comes first and the
     * leg id second, matching onRtcStatsUpdate.
     */
    private var onRtcStatsUpdateListeners = CopyOnWriteArrayList<(rtcStats: RTCStats, legId: String) -> Unit>()
    private var onCallMediaErrorListeners = CopyOnWriteArrayList<(callId: String, error: VGError) -> Unit>()

    /**
     * Passes the quality through unchanged; a non-null RTCQuality widens to RTCQuality? for the
     * listener type. Every dispatch method has this shape: the block captures the event arguments,
     * and userCallbackHandler decides how it is applied to the entries of the list.
     */
    override fun onCallHangup(callId: String, callQuality: RTCQuality, reason: HangupReason) {
        userCallbackHandler.execute(onCallHangupListeners) { function: (String, RTCQuality?, HangupReason) -> Unit ->
            function(
                callId,
                callQuality,
                reason
            )
        }
    }

    /**
     * Shares onCallInviteListeners with onPushCallInvite, so a registered listener receives
     * invites from both paths with identical argument types and cannot tell them apart by
     * signature.
     */
    override fun onCallInvite(callId: String, from: String, channelType: VoiceChannelType) {
        userCallbackHandler.execute(onCallInviteListeners) { function: (String, String, VoiceChannelType) -> Unit -> function(callId, from, channelType) }
    }

    override fun onCallInviteCancel(callId: String, reason: VoiceInviteCancelReason) {
        userCallbackHandler.execute(onCallInviteCancelListeners) { function: (String, VoiceInviteCancelReason) -> Unit ->
            function(
                callId,
                reason
            )
        }
    }

    override fun onCallMediaDisconnect(callId: String, reason: CallDisconnectReason) {
        userCallbackHandler.execute(onCallMediaDisconnectListeners) { function: (String, CallDisconnectReason) -> Unit ->
            function(
                callId,
                reason
            )
        }
    }

    /**
     * The core SolvidorError is turned into the public VGError type. The wrapper is built inside the
     * lambda, so each listener call creates its own VGError.
     */
    override fun onCallMediaError(callId: String, error: SolvidorError) {
        userCallbackHandler.execute(onCallMediaErrorListeners) { function: (String, VGError) -> Unit ->
            function(
                callId,
                VGError(error)
            )
        }
    }

    override fun onCallMediaReconnecting(callId: String) {
        userCallbackHandler.execute(onCallMediaReconnectingListeners) { function: (String) -> Unit -> function(callId) }
    }

    override fun onCallMediaReconnection(callId: String) {
        userCallbackHandler.execute(onCallMediaReconnectionListeners) { function: (String) -> Unit -> function(callId) }
    }

    override fun onCallTransfer(callId: String, conversationId: String) {
        userCallbackHandler.execute(onCallTransferListeners) { function: (String, String) -> Unit ->
            function(
                callId,
                conversationId
            )
        }
    }

    /**
     * The digits string is forwarded unchanged in one call per listener, into the parameter the
     * setter names digit. Nothing here splits it into single characters.
     */
    override fun onDTMFUpdate(callId: String, legId: String, digits: String) {
        userCallbackHandler.execute(onDTMFListeners) { function: (String, String, String) -> Unit ->
            function(
                callId,
                legId,
                digits
            )
        }
    }

    /**
     * Forwards earmuffStatus to onEarmuffListeners. This list is separate from onMuteListeners,
     * even though both carry callId, legId and a Boolean.
     */
    override fun onEarmuffUpdate(callId: String, legId: String, earmuffStatus: Boolean) {
        userCallbackHandler.execute(onEarmuffListeners) { function: (String, String, Boolean) -> Unit ->
            function(
                callId,
                legId,
                earmuffStatus
            )
        }
    }

    override fun onLegStatusUpdate(callId: String, legId: String, status: LegStatus) {
        userCallbackHandler.execute(onLegStatusUpdateListeners) { function: (String, String, LegStatus) -> Unit ->
            function(
                callId,
                legId,
                status
            )
        }
    }

    override fun onMuteUpdate(callId: String, legId: String, isMuted: Boolean) {
        userCallbackHandler.execute(onMuteListeners) { function: (String, String, Boolean) -> Unit ->
            function(
                callId,
                legId,
                isMuted
            )
        }
    }

    // Invites arriving via push notification are delivered to the regular call invite listeners
    fun onPushCallInvite(callId: String, from: String, channelType: VoiceChannelType) {
        // There is no override modifier, so this method belongs to neither interface and must be
        // called directly by the code that handles the push. The block is identical to the one in
        // onCallInvite.
        userCallbackHandler.execute(onCallInviteListeners) { function: (String, String, VoiceChannelType) -> Unit -> function(callId, from, channelType) }
    }

    /**
     * The argument order stays stats then leg id all the way through, and there is no call id to
     * attach.
     */
    override fun onRtcStatsUpdate(rtcStats: RTCStats, legId: String) {
        userCallbackHandler.execute(onRtcStatsUpdateListeners) { function: (RTCStats, String) -> Unit ->
            function(
                rtcStats,
                legId
            )
        }
    }

    /**
     * Each registration method appends to its matching list through the addListener extension and
     * returns that call's () -> Unit result unchanged. How a duplicate registration is handled is
     * left to addListener, and this class keeps no other record of the lambda.
     */
    override fun setCallInviteCancelListener(fn: (callId: String, invInviteCancelReason: VoiceInviteCancelReason) -> Unit): (() -> Unit) {
        return onCallInviteCancelListeners.addListener(fn)
    }

    override fun setCallInviteListener(fn: (callId: String, from: String, channelType: VoiceChannelType) -> Unit): (() -> Unit) {
        return onCallInviteListeners.addListener(fn)
    }

    override fun setCallTransferListener(fn: (callId: String, conversationId: String) -> Unit): (() -> Unit) {
        return onCallTransferListeners.addListener(fn)
    }

    override fun setOnCallHangupListener(fn: (callId: String, quality: RTCQuality?, reason: HangupReason) -> Unit): (() -> Unit) {
        return onCallHangupListeners.addListener(fn)
    }

    override fun setOnCallMediaDisconnectListener(fn: (callId: String, reason: CallDisconnectReason) -> Unit): (() -> Unit) {
        return onCallMediaDisconnectListeners.addListener(fn)
    }

    override fun setOnCallMediaErrorListener(fn: (callId: String, error: VGError) -> Unit): (() -> Unit) {
        // Listeners here receive the VGError wrapper built in onCallMediaError, never the core
        // SolvidorError.
        return onCallMediaErrorListeners.addListener(fn)
    }

    override fun setOnCallMediaReconnectingListener(fn: (callId: String) -> Unit): (() -> Unit) {
        return onCallMediaReconnectingListeners.addListener(fn)
    }

    override fun setOnCallMediaReconnectionListener(fn: (callId: String) -> Unit): (() -> Unit) {
        return onCallMediaReconnectionListeners.addListener(fn)
    }

    override fun setOnDTMFListener(fn: (callId: String, legId: String, digit: String) -> Unit): (() -> Unit) {
        return onDTMFListeners.addListener(fn)
    }

    override fun setOnEarmuffListener(fn: (callId: String, legId: String, status: Boolean) -> Unit): (() -> Unit) {
        return onEarmuffListeners.addListener(fn)
    }

    override fun setOnLegStatusUpdate(fn: (callId: String, legId: String, status: LegStatus) -> Unit): (() -> Unit) {
        return onLegStatusUpdateListeners.addListener(fn)
    }

    /**
     * Fed by onMuteUpdate with its isMuted flag. The setter name says Muted and the dispatcher
     * says Mute, but both use onMuteListeners.
     */
    override fun setOnMutedListener(fn: (callId: String, legId: String, status: Boolean) -> Unit): (() -> Unit) {
        return onMuteListeners.addListener(fn)
    }

    override fun setOnRtcStatsUpdateListener(fn: (rtcStats: RTCStats, legId: String) -> Unit): (() -> Unit) {
        return onRtcStatsUpdateListeners.addListener(fn)
    }
}
