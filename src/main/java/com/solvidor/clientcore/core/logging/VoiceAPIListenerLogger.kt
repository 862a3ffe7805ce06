/*
 * Wraps a VoiceClientListener so that every voice callback is first written to a
 * TopicLoggerAdapter and then passed to the wrapped listener with the same arguments. Each
 * override logs before it delegates, so the log entry is written even if the wrapped listener then
 * throws. Most events log at info level. Media errors log at error level, and RTC stats are split
 * between info and verbose.
 */
package com.solvidor.clientcore.core.logging

import com.solvidor.clientcore.core.api.CallDisconnectReason
import com.solvidor.clientcore.core.api.HangupReason
import com.solvidor.clientcore.core.api.LegStatus
import com.solvidor.clientcore.core.api.VoiceClientListener
import com.solvidor.clientcore.core.api.VoiceInviteCancelReason
import com.solvidor.clientcore.core.api.errors.SolvidorError
import com.solvidor.clientcore.core.conversation.RTCQuality
import com.solvidor.clientcore.core.conversation.VoiceChannelType
import com.solvidor.clientcore.core.reducers.call.RTCStats

/**
 * The class keeps only the two constructor references. Every override has the same
 * log-then-delegate shape, so a callback added to VoiceClientListener needs a matching override
 * here to be logged.
 */
internal class VoiceAPIListenerLogger(
    private val listener: VoiceClientListener,
    private val logger: TopicLoggerAdapter,
) : VoiceClientListener {

    /**
     * The hangup log records the call quality and reason alongside the id, so the log shows how a
     * call ended without reading the listener's side.
     */
    override fun onCallHangup(callId: String, callQuality: RTCQuality, reason: HangupReason) {
        logger.i { "onCallHangup() params: $callId, $callQuality, $reason" }
        listener.onCallHangup(callId, callQuality, reason)
    }

    override fun onCallInvite(callId: String, from: String, channelType: VoiceChannelType) {
        logger.i { "onCallInvite() params: $callId, $from, $channelType" }
        listener.onCallInvite(callId, from, channelType)
    }

    override fun onCallInviteCancel(callId: String, reason: VoiceInviteCancelReason) {
        logger.i { "onCallInviteCancel() params: $callId, $reason" }
        listener.onCallInviteCancel(callId, reason)
    }

    override fun onCallMediaDisconnect(callId: String, reason: CallDisconnectReason) {
        logger.i { "onCallMediaDisconnect() params: $callId, $reason" }
        listener.onCallMediaDisconnect(callId, reason)
    }

    /**
     * This is the only callback logged at error level, which makes media failures stand out from
     * the info-level traffic of the other events.
     */
    override fun onCallMediaError(callId: String, error: SolvidorError) {
        logger.e { "onCallMediaError() params: $callId, $error" }
        listener.onCallMediaError(callId, error)
    }

    override fun onCallMediaReconnecting(callId: String) {
        logger.i { "onCallMediaReconnecting() params: $callId" }
        listener.onCallMediaReconnecting(callId)
    }

    override fun onCallMediaReconnection(callId: String) {
        logger.i { "onCallMediaReconnection() params: $callId" }
        listener.onCallMediaReconnection(callId)
    }

    override fun onCallTransfer(callId: String, conversationId: String) {
        logger.i { "onCallTransfer() params: $callId, $conversationId" }
        listener.onCallTransfer(callId, conversationId)
    }

    /**
     * The DTMF digits are written to the log verbatim as part of the message.
     */
    override fun onDTMFUpdate(callId: String, legId: String, digits: String) {
        logger.i { "onDTMFUpdate() params: $callId, $legId, $digits" }
        listener.onDTMFUpdate(callId, legId, digits)
    }

    override fun onEarmuffUpdate(callId: String, legId: String, earmuffStatus: Boolean) {
        logger.i { "onEarmuffUpdate() params: $callId, $legId, $earmuffStatus" }
        listener.onEarmuffUpdate(callId, legId, earmuffStatus)
    }

    override fun onLegStatusUpdate(callId: String, legId: String, status: LegStatus) {
        logger.i { "onLegStatusUpdate() params: $callId, $legId, $status" }
        listener.onLegStatusUpdate(callId, legId, status)
    }

    override fun onMuteUpdate(callId: String, legId: String, isMuted: Boolean) {
        logger.i { "onMuteUpdate() params: $callId, $legId, $isMuted" }
        listener.onMuteUpdate(callId, legId, isMuted)
    }

    /**
     * The info line carries only the leg id, with a placeholder where the stats would go. The full
     * RTCStats text goes only to the verbose line, which keeps bulky per-update stats out of
     * info-level logs.
     */
    override fun onRtcStatsUpdate(rtcStats: RTCStats, legId: String) {
        logger.i { "onRtcStatsUpdate() params: $legId <rtcStats>" }
        logger.v { "onRtcStatsUpdate() params: $legId $rtcStats" }
        listener.onRtcStatsUpdate(rtcStats, legId)
    }
}
