package com.solvidor.clientcore.core.api

import com.solvidor.clientcore.core.api.errors.SolvidorError
import com.solvidor.clientcore.core.conversation.RTCQuality
import com.solvidor.clientcore.core.conversation.VoiceChannelType
import com.solvidor.clientcore.core.reducers.call.RTCStats

/**
 * This interface expresses the contract of a Listener for Voice events.
 */
public interface VoiceClientListener {

	/**
	 * Triggered when there is an incoming Call Invite for the user.
	 *
	 * @param callId The callId for the call.
	 * @param from The number or client name associated with the Invite.
	 * @param channelType Describes the type of channel being invited.
	 */
	public fun onCallInvite(callId: String, from: String, channelType: VoiceChannelType): Unit

	/**
	 * Occurs when an invite gets cancelled.
	 *
	 * @param callId The callId for the call.
	 * @param reason The reason describing the cancellation.
	 */
	public fun onCallInviteCancel(callId: String, reason: VoiceInviteCancelReason): Unit

	/**
	 * Occurs when media has been disconnected for a particular call.
	 *
	 * @param callId The callId for the call.
	 * @param reason The [CallDisconnectReason] for the disconnection.
	 */
	public fun onCallMediaDisconnect(callId: String, reason: CallDisconnectReason) {}

	/**
	 * Occurs when the media connection has been reconnected after being previously disconnected.
	 *
	 * @param callId The callId for the call.
	 */
	public fun onCallMediaReconnection(callId: String) {}

	/**
	 * Occurs when media is trying to reconnect after being previously disconnected.
	 *
	 * @param callId The callId for the call.
	 */
	public fun onCallMediaReconnecting(callId: String) {}

	/**
	 * Occurs when a media related error occurs on a call.
	 *
	 * @param callId The callId for the call.
	 * @param error The error that occurs.
	 */
	public fun onCallMediaError(callId: String, error: SolvidorError) {}

	/**
	 * Called when a call is hung up.
	 *
	 * @param callId The callId for the call.
	 * @param callQuality A value for the quality of the call.
	 * @param reason The reason for the hang-up.
	 */
	public fun onCallHangup(callId: String, callQuality: RTCQuality, reason: HangupReason) {}

	/**
	 * Called when a call has been transferred.
	 *
	 * @param callId The callId for the call.
	 * @param conversationId The conversationId for the call.
	 */
	public fun onCallTransfer(callId: String, conversationId: String) {}

	/**
	 * Called when a call participant mutes/unmutes.
	 *
	 * @param callId The callId for the call.
	 * @param isMuted Whether audio is muted or not.
	 * @param legId leg id
	 */
	public fun onMuteUpdate(callId: String, legId: String, isMuted: Boolean) {}

	/**
	 * Called when a call participant changes earmuff status.
	 *
	 * @param callId The callId for the call.
	 * @param earmuffStatus Whether earmuffed or not.
	 * @param legId The leg id
	 */
	public fun onEarmuffUpdate(callId: String, legId: String, earmuffStatus: Boolean) {}

	/**
	 * Called when a call participant sends DTMF.
	 *
	 * @param callId The callId for the call.
	 * @param legId The leg id
	 * @param digits The DTMF digits sent.
	 */
	public fun onDTMFUpdate(callId: String, legId: String, digits: String) {}

	/**
	 * Called when leg status changes.
	 *
	 * @param callId The callId for the call.
	 * @param legId The leg id
	 * @param status The status of the leg.
	 */
	public fun onLegStatusUpdate(callId: String, legId: String, status: LegStatus) {}

	/**
	 * Called when a call through RTC updates the stats.
	 *
	 * @param rtcStats The RTC Statistics.
	 * @param legId The leg id
	 */
	public fun onRtcStatsUpdate(rtcStats: RTCStats, legId: String) {}
}
