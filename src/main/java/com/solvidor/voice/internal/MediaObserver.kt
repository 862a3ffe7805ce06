/*
 * Receives peer connection callbacks and logs each one, tagged with the leg id of the linked Media
 * or "Local PC" when there is none. Connection state changes are the only callbacks passed on:
 * they go to the client delegate. The media, pc and audioTrack fields are mutable and can be set
 * after construction, but only media is read here. A state change reaches the delegate only when
 * media and its legId are both set, and the change is dropped otherwise.
 */
package com.solvidor.voice.internal

import com.solvidor.clientcore.core.logging.TopicLoggerAdapter
import com.solvidor.clientcore.core.middlewares.media.MediaConnectionState
import com.solvidor.webrtc.AudioTrack
import com.solvidor.webrtc.CandidatePairChangeEvent
import com.solvidor.webrtc.DataChannel
import com.solvidor.webrtc.IceCandidate
import com.solvidor.webrtc.IceCandidateErrorEvent
import com.solvidor.webrtc.MediaStream
import com.solvidor.webrtc.PeerConnection
import com.solvidor.webrtc.RtpReceiver
import com.solvidor.webrtc.RtpTransceiver

class MediaObserver(
    private val logger: TopicLoggerAdapter,
    var media: Media? = null,
    var pc: PeerConnection? = null,
    var audioTrack: AudioTrack? = null
) : PeerConnection.Observer {
    override fun onAddStream(stream: MediaStream?) {
        // For example, with no media set, this logs "Local PC onAddStream <stream> media: null".
        logger.d("${media?.legId ?: "Local PC"} ${this::onAddStream.name} $stream media: $media")
    }

    override fun onAddTrack(receiver: RtpReceiver?, streams: Array<out MediaStream>?) {
        logger.d("${media?.legId ?: "Local PC"} ${this::onAddTrack.name} $receiver $streams media: $media")
    }

    override fun onConnectionChange(newState: PeerConnection.PeerConnectionState?) {
        logger.d("${media?.legId ?: "Local PC"} ${this::onConnectionChange.name} $newState media: $media")
        // legId is read once into a local so that the null check and the delegate call use the
        // same value, even if legId is reassigned between them.
        val legID = media?.legId

        if (legID != null) {
            // A null newState becomes Unknown, and otherwise the state is mapped through
            // coreConnectionState, so CONNECTED is sent as Connected. If client.delegate is null,
            // nothing is sent.
            media?.run { client.delegate?.onConnectionChange(legID, newState?.coreConnectionState() ?: MediaConnectionState.Unknown) }
        }
    }

    override fun onDataChannel(channel: DataChannel?) {
        logger.d("${media?.legId ?: "Local PC"} ${this::onDataChannel.name} $channel media: $media")
    }

    override fun onIceCandidate(candidate: IceCandidate?) {
        logger.d("${media?.legId ?: "Local PC"} ${this::onIceCandidate.name} $candidate media: $media")
    }

    override fun onIceCandidateError(event: IceCandidateErrorEvent?) {
        logger.d("${media?.legId ?: "Local PC"} ${this::onIceCandidateError.name} $event media: $media")
    }

    override fun onIceCandidatesRemoved(candidates: Array<out IceCandidate>?) {
        logger.d("${media?.legId ?: "Local PC"} ${this::onIceCandidatesRemoved.name} $candidates media: $media")
    }

    override fun onIceConnectionChange(state: PeerConnection.IceConnectionState?) {
        logger.d("${media?.legId ?: "Local PC"} ${this::onIceConnectionChange.name} $state media: $media")
    }

    override fun onIceConnectionReceivingChange(receiving: Boolean) {
        logger.d("${media?.legId ?: "Local PC"} ${this::onIceConnectionReceivingChange.name} $receiving media: $media")
    }

    override fun onIceGatheringChange(state: PeerConnection.IceGatheringState?) {
        logger.d("${media?.legId ?: "Local PC"} ${this::onIceGatheringChange.name} $state media: $media")
    }

    override fun onRemoveStream(stream: MediaStream?) {
        logger.d("${media?.legId ?: "Local PC"} ${this::onRemoveStream.name} $stream media: $media")
    }

    override fun onRemoveTrack(receiver: RtpReceiver?) {
        logger.d("${media?.legId ?: "Local PC"} ${this::onRemoveTrack.name} $receiver media: $media")
    }

    /**
     * Only logged: nothing here starts a new offer or answer.
     */
    override fun onRenegotiationNeeded() {
        logger.d("${media?.legId ?: "Local PC"} ${this::onRenegotiationNeeded.name} media: $media")
    }

    override fun onSelectedCandidatePairChanged(event: CandidatePairChangeEvent?) {
        logger.d("${media?.legId ?: "Local PC"} ${this::onSelectedCandidatePairChanged.name} $event media: $media")
    }

    override fun onSignalingChange(state: PeerConnection.SignalingState?) {
        logger.d("${media?.legId ?: "Local PC"} ${this::onSignalingChange.name} $state media: $media")
    }

    /**
     * Like onIceConnectionChange, this only logs: neither ICE state callback reaches the delegate,
     * which learns of changes only through onConnectionChange.
     */
    override fun onStandardizedIceConnectionChange(newState: PeerConnection.IceConnectionState?) {
        logger.d("${media?.legId ?: "Local PC"} ${this::onStandardizedIceConnectionChange.name} $newState media: $media")
    }

    override fun onTrack(transceiver: RtpTransceiver?) {
        logger.d("${media?.legId ?: "Local PC"} ${this::onTrack.name} $transceiver media: $media")
    }
}
