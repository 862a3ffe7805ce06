package com.solvidor.voice.api

import app.functions.BinaryFunction
import functions.CallbackFunction
import app.functions.TernaryFunction
import app.functions.UnaryFunction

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
    fun setCallInviteListener(fn: TernaryFunction): CallbackFunction

    /**
     * Notifies your app that a call to this user has been cancelled.
     *
     * @param fn Callback receiving the call invite cancellation.
     */
    fun setCallInviteCancelListener(fn: BinaryFunction): CallbackFunction

    /**
     * Hangup event triggered for an ongoing call for a specified user.
     *
     * @param fn Callback receiving the hangup event.
     */
    fun setOnCallHangupListener(fn: TernaryFunction): CallbackFunction

    /**
     * Mute events triggered for an ongoing call for a specified user.
     *
     * @param fn Callback receiving the mute event.
     */
    fun setOnMutedListener(fn: TernaryFunction): CallbackFunction

    /**
     * Leg status update events triggered for an ongoing call for a specified user.
     *
     * @param fn Callback receiving the leg status update.
     */
    fun setOnLegStatusUpdate(fn: TernaryFunction): CallbackFunction

    /**
     * Event for when a call is transferred.
     *
     * @param fn Callback receiving the transfer event.
     */
    fun setCallTransferListener(fn: BinaryFunction): CallbackFunction

    /**
     * Error event triggered for errors of a call's media.
     *
     * @param fn Callback receiving the media error.
     */
    fun setOnCallMediaErrorListener(fn: BinaryFunction): CallbackFunction

    /**
     * Event triggered on disconnection of a call's media.
     *
     * @param fn Callback receiving the media disconnection.
     */
    fun setOnCallMediaDisconnectListener(fn: BinaryFunction): CallbackFunction

    /**
     * Event triggered when this client starts reconnecting a call's media.
     *
     * @param fn Callback receiving the reconnecting event.
     */
    fun setOnCallMediaReconnectingListener(fn: UnaryFunction): CallbackFunction

    /**
     * Event triggered when this client reconnects a call's media.
     *
     * @param fn Callback receiving the reconnection event.
     */
    fun setOnCallMediaReconnectionListener(fn: UnaryFunction): CallbackFunction

    /**
     * Earmuff on / off events triggered for an ongoing call for a specified user.
     *
     * @param fn Callback receiving the earmuff event.
     */
    fun setOnEarmuffListener(fn: TernaryFunction): CallbackFunction

    /**
     * DTMF events triggered for an ongoing call for a specified user.
     *
     * @param fn Callback receiving the DTMF event.
     */
    fun setOnDTMFListener(fn: TernaryFunction): CallbackFunction

    /**
     * Event receiving stats information about media.
     *
     * @param fn Callback receiving the stats update.
     */
    fun setOnRtcStatsUpdateListener(fn: BinaryFunction): CallbackFunction
}
