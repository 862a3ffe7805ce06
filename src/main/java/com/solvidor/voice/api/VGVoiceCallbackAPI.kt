package com.solvidor.voice.api

import com.solvidor.android_core.VGError
import com.solvidor.clientcore.core.api.CallDisconnectReason
import com.solvidor.clientcore.core.api.HangupReason
import com.solvidor.clientcore.core.api.LegStatus
import com.solvidor.clientcore.core.api.VoiceInviteCancelReason
import com.solvidor.clientcore.core.conversation.RTCQuality
import com.solvidor.clientcore.core.conversation.VoiceChannelType
import com.solvidor.clientcore.core.reducers.call.RTCStats


/**
 * Registers listeners for call events, one setter per event. The function type fixes how many
 * arguments each listener takes. Invites, hangup, mute, leg status, earmuff and DTMF take three.
 * Invite cancellation, transfer, media error, media disconnect and stats take two. Media
 * reconnecting and reconnection take one. Changing a setter's function type changes what every
 * registered listener must accept. Every setter returns a CallbackFunction, so callers must handle
 * that result the same way whichever event they register for.
 */
interface VGVoiceCallbackAPI {

    /**
     * Notifies your app of a new incoming call.
     *
     * @param fn Callback receiving the call invite.
     */
    fun setCallInviteListener(fn: (callId: String, from: String, channelType: VoiceChannelType) -> Unit): (() -> Unit)

    /**
     * Notifies your app that a call to this user has been cancelled.
     *
     * @param fn Callback receiving the call invite cancellation.
     */
    fun setCallInviteCancelListener(fn: (callId: String, invInviteCancelReason: VoiceInviteCancelReason) -> Unit): (() -> Unit)

    /**
     * Hangup event triggered for an ongoing call for a specified user.
     *
     * @param fn Callback receiving the hangup event.
     */
    fun setOnCallHangupListener(fn: (callId: String, quality: RTCQuality?, reason: HangupReason) -> Unit): (() -> Unit)

    /**
     * Mute events triggered for an ongoing call for a specified user.
     *
     * @param fn Callback receiving the mute event.
     */
    fun setOnMutedListener(fn: (callId: String, legId: String, status: Boolean) -> Unit): (() -> Unit)

    /**
     * Leg status update events triggered for an ongoing call for a specified user.
     *
     * @param fn Callback receiving the leg status update.
     */
    fun setOnLegStatusUpdate(fn: (callId: String, legId: String, status: LegStatus) -> Unit): (() -> Unit)

    /**
     * Event for when a call is transferred.
     *
     * @param fn Callback receiving the transfer event.
     */
    fun setCallTransferListener(fn: (callId: String, conversationId: String) -> Unit): (() -> Unit)

    /**
     * Error event triggered for errors of a call's media.
     *
     * @param fn Callback receiving the media error.
     */
    fun setOnCallMediaErrorListener(fn: (callId: String, error: VGError) -> Unit): (() -> Unit)

    /**
     * Event triggered on disconnection of a call's media.
     *
     * @param fn Callback receiving the media disconnection.
     */
    fun setOnCallMediaDisconnectListener(fn: (callId: String, reason: CallDisconnectReason) -> Unit): (() -> Unit)

    /**
     * Event triggered when this client starts reconnecting a call's media.
     *
     * @param fn Callback receiving the reconnecting event.
     */
    fun setOnCallMediaReconnectingListener(fn: (callId: String) -> Unit): (() -> Unit)

    /**
     * Event triggered when this client reconnects a call's media.
     *
     * @param fn Callback receiving the reconnection event.
     */
    fun setOnCallMediaReconnectionListener(fn: (callId: String) -> Unit): (() -> Unit)

    /**
     * Earmuff on / off events triggered for an ongoing call for a specified user.
     *
     * @param fn Callback receiving the earmuff event.
     */
    fun setOnEarmuffListener(fn: (callId: String, legId: String, status: Boolean) -> Unit): (() -> Unit)

    /**
     * DTMF events triggered for an ongoing call for a specified user.
     *
     * @param fn Callback receiving the DTMF event.
     */
    fun setOnDTMFListener(fn: (callId: String, legId: String, digit: String) -> Unit): (() -> Unit)

    /**
     * Event receiving stats information about media.
     *
     * @param fn Callback receiving the stats update.
     */
    fun setOnRtcStatsUpdateListener(fn: (rtcStats: RTCStats, legId: String) -> Unit): (() -> Unit)
}
