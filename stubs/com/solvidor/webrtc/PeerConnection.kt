// Stands for the WebRTC engine's PeerConnection, which is a device-level native engine. This plain
// stand-in keeps the offer/answer and connection-state flow without any media: descriptions are
// plain SDP text, and setting the remote description of a call connects it.
package com.solvidor.webrtc

/**
 * Keeps the offer/answer and signaling state in memory and reports connection changes to the
 * observer, with no media or network. Unlike the WebRTC engine, it never gathers ICE candidates or
 * calls onIceGatheringChange or onIceCandidate. Setting an answer, local or remote, leads to
 * CONNECTED 250 ms later unless the connection is closed first.
 */
class PeerConnection internal constructor(
    private val configuration: RTCConfiguration,
    private val observer: Observer
) {
    enum class PeerConnectionState { NEW, CONNECTING, CONNECTED, DISCONNECTED, FAILED, CLOSED }
    enum class IceConnectionState { NEW, CHECKING, CONNECTED, COMPLETED, FAILED, DISCONNECTED, CLOSED }
    enum class IceGatheringState { NEW, GATHERING, COMPLETE }
    enum class SignalingState { STABLE, HAVE_LOCAL_OFFER, HAVE_LOCAL_PRANSWER, HAVE_REMOTE_OFFER, HAVE_REMOTE_PRANSWER, CLOSED }
    enum class BundlePolicy { BALANCED, MAXBUNDLE, MAXCOMPAT }
    enum class RtcpMuxPolicy { NEGOTIATE, REQUIRE }
    enum class TcpCandidatePolicy { ENABLED, DISABLED }
    enum class CandidateNetworkPolicy { ALL, LOW_COST }
    enum class ContinualGatheringPolicy { GATHER_ONCE, GATHER_CONTINUALLY }
    enum class PortPrunePolicy { NO_PRUNE, PRUNE_BASED_ON_PRIORITY, KEEP_FIRST_READY }
    enum class SdpSemantics { PLAN_B, UNIFIED_PLAN }

    class IceServer(val urls: List<String>)

    class RTCConfiguration(val iceServers: List<IceServer>) {
        var presumeWritableWhenFullyRelayed = false
        var turnPortPrunePolicy = PortPrunePolicy.NO_PRUNE
        var iceCandidatePoolSize = 0
        var iceBackupCandidatePairPingInterval = -1
        var iceConnectionReceivingTimeout = -1
        var audioJitterBufferFastAccelerate = false
        var audioJitterBufferMaxPackets = 50
        var maxIPv6Networks = 5
        var continualGatheringPolicy = ContinualGatheringPolicy.GATHER_ONCE
        var candidateNetworkPolicy = CandidateNetworkPolicy.ALL
        var tcpCandidatePolicy = TcpCandidatePolicy.ENABLED
        var rtcpMuxPolicy = RtcpMuxPolicy.REQUIRE
        var bundlePolicy = BundlePolicy.BALANCED
        var sdpSemantics = SdpSemantics.UNIFIED_PLAN
    }

    interface Observer {
        fun onSignalingChange(state: SignalingState?)
        fun onIceConnectionChange(state: IceConnectionState?)
        fun onStandardizedIceConnectionChange(newState: IceConnectionState?) {}
        fun onConnectionChange(newState: PeerConnectionState?) {}
        fun onIceConnectionReceivingChange(receiving: Boolean)
        fun onIceGatheringChange(state: IceGatheringState?)
        fun onIceCandidate(candidate: IceCandidate?)
        fun onIceCandidateError(event: IceCandidateErrorEvent?) {}
        fun onIceCandidatesRemoved(candidates: Array<out IceCandidate>?)
        fun onSelectedCandidatePairChanged(event: CandidatePairChangeEvent?) {}
        fun onAddStream(stream: MediaStream?)
        fun onRemoveStream(stream: MediaStream?)
        fun onDataChannel(channel: DataChannel?)
        fun onRenegotiationNeeded()
        fun onAddTrack(receiver: RtpReceiver?, streams: Array<out MediaStream>?) {}
        fun onRemoveTrack(receiver: RtpReceiver?) {}
        fun onTrack(transceiver: RtpTransceiver?) {}
    }

    private var state = PeerConnectionState.NEW
    private var signalingState = SignalingState.STABLE
    private var localDescription: SessionDescription? = null
    private var remoteDescription: SessionDescription? = null
    private val transceiverList = mutableListOf<RtpTransceiver>()
    private var bytesSent = 0L

    val nativePeerConnection: Long = 0L

    val transceivers: List<RtpTransceiver> get() = transceiverList.toList()

    val receivers: List<RtpReceiver> get() = transceiverList.map { it.receiver }

    fun connectionState(): PeerConnectionState = state

    fun localDescription(): SessionDescription? = localDescription

    fun remoteDescription(): SessionDescription? = remoteDescription

    fun addTrack(track: MediaStreamTrack): RtpSender {
        val sender = RtpSender(track)
        transceiverList.add(RtpTransceiver(sender, RtpReceiver(null)))
        return sender
    }

    fun createOffer(observer: SdpObserver, constraints: MediaConstraints) {
        // The observer is called before this returns, whereas the WebRTC engine reports created
        // offers and answers asynchronously on its signaling thread.
        if (state == PeerConnectionState.CLOSED) return observer.onCreateFailure("PeerConnection is closed")
        observer.onCreateSuccess(SessionDescription(SessionDescription.Type.OFFER, sdp("offer")))
    }

    fun createAnswer(observer: SdpObserver, constraints: MediaConstraints) {
        if (remoteDescription?.type != SessionDescription.Type.OFFER) {
            return observer.onCreateFailure("CreateAnswer called without a remote offer")
        }
        observer.onCreateSuccess(SessionDescription(SessionDescription.Type.ANSWER, sdp("answer")))
    }

    fun setLocalDescription(observer: SdpObserver, sdp: SessionDescription) {
        if (state == PeerConnectionState.CLOSED) return observer.onSetFailure("PeerConnection is closed")
        localDescription = sdp
        changeSignaling(if (sdp.type == SessionDescription.Type.OFFER) SignalingState.HAVE_LOCAL_OFFER else SignalingState.STABLE)
        observer.onSetSuccess()
        if (sdp.type == SessionDescription.Type.ANSWER) connect()
    }

    fun setRemoteDescription(observer: SdpObserver, sdp: SessionDescription) {
        if (state == PeerConnectionState.CLOSED) return observer.onSetFailure("PeerConnection is closed")
        // This only checks that the text begins with v=, whereas the WebRTC engine parses the
        // whole SDP and rejects malformed lines.
        if (!sdp.description.trimStart().startsWith("v=")) return observer.onSetFailure("Failed to parse SessionDescription")
        remoteDescription = sdp
        changeSignaling(if (sdp.type == SessionDescription.Type.OFFER) SignalingState.HAVE_REMOTE_OFFER else SignalingState.STABLE)
        observer.onSetSuccess()
        if (sdp.type == SessionDescription.Type.ANSWER) connect()
    }

    fun getStats(callback: (RTCStatsReport) -> Unit) {
        val now = System.currentTimeMillis() * 1000.0
        // Unlike the engine's real counters, this grows by 160 on every call even though no audio
        // is sent: after three calls bytesSent is 480 and packetsSent is 3, while the inbound
        // counters stay at zero.
        bytesSent += 160
        val outbound = RTCStats(now, "outbound-rtp", "out", mapOf(
            "packetsSent" to bytesSent / 160, "bytesSent" to java.math.BigInteger.valueOf(bytesSent)))
        val inbound = RTCStats(now, "inbound-rtp", "in", mapOf(
            "bytesReceived" to java.math.BigInteger.ZERO, "packetsReceived" to 0L, "packetsLost" to 0, "jitter" to 0.0))
        callback(RTCStatsReport(now, mapOf(outbound.id to outbound, inbound.id to inbound)))
    }

    fun close() {
        if (state == PeerConnectionState.CLOSED) return
        changeSignaling(SignalingState.CLOSED)
        changeState(PeerConnectionState.CLOSED)
    }

    fun dispose() = close()

    // As on the device, the transport connects on the engine's own thread after the descriptions
    // are set, not inside the call that set them.
    private fun connect() {
        networkThread.schedule({
            if (state == PeerConnectionState.CLOSED) return@schedule
            changeState(PeerConnectionState.CONNECTING)
            observer.onIceConnectionChange(IceConnectionState.CONNECTED)
            changeState(PeerConnectionState.CONNECTED)
        }, 250, java.util.concurrent.TimeUnit.MILLISECONDS)
    }

    private fun changeState(newState: PeerConnectionState) {
        state = newState
        observer.onConnectionChange(newState)
    }

    private fun changeSignaling(newState: SignalingState) {
        signalingState = newState
        observer.onSignalingChange(newState)
    }

    private companion object {
        val networkThread: java.util.concurrent.ScheduledExecutorService =
            java.util.concurrent.Executors.newSingleThreadScheduledExecutor { r -> Thread(r, "webrtc-network").apply { isDaemon = true } }
    }

    private fun sdp(kind: String) =
        "v=0\r\no=- ${System.nanoTime()} 2 IN IP4 127.0.0.1\r\ns=$kind\r\nt=0 0\r\n" +
            "m=audio 9 UDP/TLS/RTP/SAVPF 111\r\nc=IN IP4 0.0.0.0\r\na=rtpmap:111 opus/48000/2\r\n"
}
