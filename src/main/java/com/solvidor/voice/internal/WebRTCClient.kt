/*
 * Wraps the WebRTC library as an audio-only MediaClient. Each call leg gets one peer connection
 * carrying one local audio track, and is stored in activeConnections under its leg id. For an
 * inbound leg, the media is registered under the given id, the remote offer is applied, and an
 * answer is created, set locally and returned. For an outbound leg, an offer is created and
 * returned with a registration callback, and the media only joins activeConnections once that
 * callback receives a leg id. Mute, unmute, noise suppression, stats polling, answer processing
 * and teardown all look the leg up by id, so they fail with MediaNotFound until it is registered.
 */
package com.solvidor.voice.internal

import android.content.Context
import com.solvidor.voice.internal.RtcStatsTimer
import com.solvidor.android_core.InternalSolvidorAPI
import com.solvidor.clientcore.core.api.errors.CreateAnswerError
import com.solvidor.clientcore.core.api.errors.CreateMediaError
import com.solvidor.clientcore.core.api.errors.CreateOfferError
import com.solvidor.clientcore.core.api.errors.MediaClientError
import com.solvidor.clientcore.core.api.errors.MediaNotFound
import com.solvidor.clientcore.core.api.errors.NoiseSuppressionAlreadyDisabled
import com.solvidor.clientcore.core.api.errors.NoiseSuppressionAlreadyEnabled
import com.solvidor.clientcore.core.api.errors.PeerConnectionNotFound
import com.solvidor.clientcore.core.api.errors.ProcessAnswerError
import com.solvidor.clientcore.core.api.errors.ProcessOfferError
import com.solvidor.clientcore.core.api.errors.TrackNotFound
import com.solvidor.clientcore.core.logging.LoggerAdapter
import com.solvidor.clientcore.core.logging.Topic
import com.solvidor.clientcore.core.logging.TopicLoggerAdapter
import com.solvidor.clientcore.core.middlewares.media.MediaClient
import com.solvidor.clientcore.core.middlewares.media.MediaClientDelegate
import com.solvidor.clientcore.core.middlewares.media.MediaConnectionState
import com.solvidor.voice.utils.MediaUtils
import com.solvidor.webrtc.Logging
import com.solvidor.webrtc.MediaConstraints
import com.solvidor.webrtc.PeerConnection
import com.solvidor.webrtc.PeerConnection.BundlePolicy
import com.solvidor.webrtc.PeerConnection.CandidateNetworkPolicy
import com.solvidor.webrtc.PeerConnection.ContinualGatheringPolicy
import com.solvidor.webrtc.PeerConnection.PeerConnectionState
import com.solvidor.webrtc.PeerConnection.PortPrunePolicy
import com.solvidor.webrtc.PeerConnection.RTCConfiguration
import com.solvidor.webrtc.PeerConnection.RtcpMuxPolicy
import com.solvidor.webrtc.PeerConnection.SdpSemantics
import com.solvidor.webrtc.PeerConnection.TcpCandidatePolicy
import com.solvidor.webrtc.PeerConnectionFactory
import com.solvidor.webrtc.RTCStatsReport
import com.solvidor.webrtc.SdpObserver
import com.solvidor.webrtc.SessionDescription
import java.math.BigInteger
import java.util.Timer
import kotlin.concurrent.timerTask

/**
 * MediaClient Implementation using the WebRTC library
 * to handle setting up the underlying PeerConnection and RTCConfiguration
 * @param ctx Android Context
 * @param logger Logger Adapter Instance to handle internal logging
 * @param delegate WebRTC private delegate to emit WebRTC based events not specified in the MediaClient Interface
 * @constructor Creates a new media client implemented using the WebRTC library
 */
@Suppress("TooManyFunctions")
@InternalSolvidorAPI
class WebRTCClient(
    ctx: Context,
    logger: LoggerAdapter,
    delegate: MediaClientDelegate? = null
) : MediaClient {
    /**
     * Receives stats events from the polling task and is passed to each noise-suppression
     * processor; it can be swapped at any time, and later events go to whichever delegate is
     * current.
     */
    override var delegate: MediaClientDelegate? = delegate
    /**
     * A single timer shared by every leg; it is created lazily by enableRtcStatsCollection and
     * reset to null once polling stops.
     */
    var rtcStatsTimer: RtcStatsTimer? = null
    val logger: TopicLoggerAdapter = logger.withTopic(Topic.Media.Client)
    private val webRTCLogger = WebRTCLogger(logger)
    /**
     * Maps a leg id to its Media; entries are added by the enable calls and removed only by
     * disableMedia.
     */
    val activeConnections: MutableMap<String, Media> = mutableMapOf()

    /**
     * The factory is built once per client while the constructor runs, so the native library loads
     * and WebRTC logs are routed before any connection exists.
     */
    private var factory: PeerConnectionFactory = run {
        val options = PeerConnectionFactory.InitializationOptions.builder(ctx)
            .setNativeLibraryName("solvidor-voice-sdk")
            .setInjectableLogger(webRTCLogger, Logging.Severity.LS_VERBOSE)
            .createInitializationOptions()

        // WebRTC requires initialize to run before a factory can be built, so this order must
        // stay.
        PeerConnectionFactory.initialize(options)
        // The audio models are installed before the factory is built, ahead of any
        // noise-suppression processor that may later use them.
        MediaUtils.installAudioModels(ctx)

        PeerConnectionFactory.builder()
            .createPeerConnectionFactory()
    }

    /**
     * Asks the peer connection for an answer, applies it as the local description, and reports the
     * modified SDP text through callback; it is meant to run after the remote offer is set.
     */
    private fun createAnswer(
        pc: PeerConnection,
        constraints: MediaConstraints,
        callback: (Exception?, String?) -> Unit
    ) {
        pc.createAnswer(object : SdpObserver {
            override fun onCreateSuccess(sdp: SessionDescription?) {
                logger.d("createAnswer onCreateSuccess")

                if (sdp == null) {
                    logger.e("createAnswer SDP null")
                    callback(CreateAnswerError("SDP is null"), null)
                    return
                }

                // The same observer also receives the result of setting the description, which
                // only reaches the logs; the callback below fires straight away with the SDP.
                pc.setLocalDescription(this, sdp)
                // The peer gets MediaUtils' rewritten SDP, while the local description keeps the
                // unmodified original.
                callback(null, MediaUtils.modifySdp(sdp.description))
            }

            override fun onCreateFailure(err: String) {
                logger.e("createOffer onCreateFailure")
                callback(CreateAnswerError(err), null)
            }

            override fun onSetSuccess() {
                logger.d("createOffer onSetSuccess")
            }

            override fun onSetFailure(err: String) {
                logger.e("createOffer onSetFailure")
            }
        }, constraints)
    }

    /**
     * Builds a peer connection with one audio track and the observer that tracks it; it returns
     * null when the factory cannot create a connection.
     */
    private fun createMedia(): Media? {
        val observer = MediaObserver(logger)
        // The empty list means no ICE servers are set here, and candidates are gathered only once,
        // over UDP, with bundling kept maximally compatible.
        val configuration = RTCConfiguration(listOf()).apply {
            presumeWritableWhenFullyRelayed = false
            turnPortPrunePolicy = PortPrunePolicy.NO_PRUNE
            iceCandidatePoolSize = 0
            iceBackupCandidatePairPingInterval = -1
            // This timeout is in milliseconds, so the connection is flagged as not receiving after
            // one second without packets.
            iceConnectionReceivingTimeout = 1000
            audioJitterBufferFastAccelerate = false
            audioJitterBufferMaxPackets = 50
            maxIPv6Networks = 5
            continualGatheringPolicy = ContinualGatheringPolicy.GATHER_ONCE
            candidateNetworkPolicy = CandidateNetworkPolicy.ALL
            tcpCandidatePolicy = TcpCandidatePolicy.DISABLED
            rtcpMuxPolicy = RtcpMuxPolicy.NEGOTIATE
            bundlePolicy = BundlePolicy.MAXCOMPAT
            sdpSemantics = SdpSemantics.UNIFIED_PLAN
        }

        factory.createPeerConnection(configuration, observer)?.let { pc ->
            observer.apply {
                // The observer is given the Media before its pc and audioTrack are set, so the
                // Media and its observer refer to each other.
                media = Media(this@WebRTCClient, pc, observer)
                factory.createAudioSource(MediaConstraints()).let { audioSource ->
                    factory.createAudioTrack("audio", audioSource).let { audioTrack ->
                        this.pc = pc
                        // Other operations read the peer connection and track through these
                        // observer fields, and enableNoiseSuppression needs both of them.
                        this.audioTrack = audioTrack
                        pc.addTrack(audioTrack)
                    }
                }
            }

            // This is the Media stored in the observer on the line above.
            return observer.media
        }

        return null
    }

    /**
     * Works like createAnswer, except that it produces an offer for an outbound leg and wraps
     * failures in CreateOfferError.
     */
    private fun createOffer(
        pc: PeerConnection,
        constraints: MediaConstraints,
        callback: (Exception?, String?) -> Unit
    ) {
        pc.createOffer(object : SdpObserver {
            override fun onCreateSuccess(sdp: SessionDescription?) {
                logger.d("createOffer onCreateSuccess")

                if (sdp == null) {
                    logger.e("createOffer SDP null")
                    callback(CreateOfferError("SDP is null"), null)
                    return
                }

                pc.setLocalDescription(this, sdp)
                callback(null, MediaUtils.modifySdp(sdp.description))
            }

            override fun onCreateFailure(err: String) {
                logger.e("createOffer onCreateFailure")
                callback(CreateOfferError(err), null)
            }

            override fun onSetSuccess() {
               logger.d("createOffer onSetSuccess")
            }

            override fun onSetFailure(err: String) {
                logger.e("createOffer onSetFailure")
            }
        }, constraints)
    }

    /**
     * Applies the remote offer, and reports success only once onSetSuccess arrives; the create
     * callbacks are never used for a set operation and are only logged.
     */
    private fun processOffer(
        id: String,
        pc: PeerConnection,
        sdp: String,
        closure: (MediaClientError?) -> Unit
    ) {
        logger.d("processOffer() activeConnections: $activeConnections")
        val sessionDescription = SessionDescription(
            SessionDescription.Type.OFFER,
            sdp
        )

        pc.setRemoteDescription(object : SdpObserver {
            override fun onCreateSuccess(sdp: SessionDescription?) {
                logger.d("setRemoteDescription onCreateSuccess")
            }

            override fun onCreateFailure(err: String) {
                logger.e("setRemoteDescription onCreateFailure: $err")
            }

            override fun onSetSuccess() {
                logger.d("setRemoteDescription onSetSuccess")
                closure(null)
            }

            override fun onSetFailure(err: String) {
                logger.e("setRemoteDescription onSetFailure: $err")
                // The leg id goes into the error, so the caller can tell which leg's offer was
                // rejected.
                closure(ProcessOfferError(id, err))
            }

        }, sessionDescription)
    }

    /**
     * Removes the leg before tearing it down, so a second call for the same id finds nothing and
     * still reports success.
     */
    override fun disableMedia(id: String, closure: (MediaClientError?) -> Unit) {
        logger.d("disableMedia() activeConnections: $activeConnections")
        activeConnections.remove(id)?.let { media ->
            media.observer.pc?.let { pc ->
                pc.close()
                pc.transceivers?.forEach { transceiver ->
                    transceiver.sender.track()?.dispose()
                }
                pc.receivers?.forEach { receiver ->
                    receiver.dispose()
                }
                closure(null)
            } ?: run {
                // The entry has already been removed at this point, so the leg is gone even though
                // an error is reported.
                closure(PeerConnectionNotFound(id))
            }
        } ?: run {
            closure(null)
        }
    }

    /**
     * Detaches the insertable-stream processor and clears it, so a later enableNoiseSuppression
     * can build a new one.
     */
    override fun disableNoiseSuppression(id: String, closure: (MediaClientError?) -> Unit) {
        logger.d("disableNoiseSuppression() activeConnections: $activeConnections")
        val media = activeConnections[id] ?: run {
            closure(MediaNotFound(id))
            return
        }
        media.internalAudioProcessor?.also {
            MediaUtils.disableInsertableStream(it)
            media.internalAudioProcessor = null
            closure(null)
            return
        }

        // Reached only when the leg exists but has no processor attached.
        closure(NoiseSuppressionAlreadyDisabled())
    }

    /**
     * Handles an incoming call; closure receives either an error or the answer SDP.
     */
    override fun enableMediaInbound(
        rtcId: String,
        offerSDP: String,
        closure: (Exception?, String?) -> Unit
    ) {
        createMedia()?.let { media ->
            media.legId = rtcId
            // The leg is registered before the offer is applied, so it stays in activeConnections
            // even if processing the offer fails, and disableMedia can still clean it up.
            activeConnections[rtcId] = media
            logger.d("enableMediaInbound() media: $media activeConnections: $activeConnections")

            processOffer(
                id = rtcId,
                pc = media.pc,
                sdp = offerSDP
            )
            { processOfferError ->
                if (processOfferError != null) {
                    closure(processOfferError, null)
                } else {
                    // closure is handed straight to createAnswer, so its success or failure from
                    // there on goes directly to the caller.
                    createAnswer(
                        media.pc,
                        MediaConstraints(),
                        closure
                    )
                }
            }
        } ?: run {
            closure(CreateMediaError(), null)
            return
        }
    }


    /**
     * Handles an outgoing call by passing closure the error or offer SDP, plus a function the
     * caller must invoke with the assigned leg id.
     */
    override fun enableMediaOutbound(
        closure: (Exception?, String?, (String) -> Unit) -> Unit
    ) {
        createMedia()?.let { media ->
            logger.d("enableMediaOutbound() media: $media activeConnections: $activeConnections")
            createOffer(media.pc, MediaConstraints()) { err, newData ->
                logger.d("createOfferCallback() media: $media activeConnections: $activeConnections")
                closure(err, newData, { legId ->
                    logger.d("enableMediaOutbound_closure legId: $legId media: $media activeConnections: $activeConnections")
                    media.legId = legId
                    // Until this runs, no id-based operation can find this media; calling it twice
                    // with different ids stores the same Media under both.
                    activeConnections[legId] = media
                    logger.d("enableMediaOutbound_closure1 legId: $legId media: $media activeConnections: $activeConnections")
                })
            }
        } ?: run {
            // No media was created, so there is no leg to register
            closure(CreateMediaError(), null, { })
        }
    }

    /**
     * Each missing link reports its own error, checked in order: Media, then peer connection, then
     * audio track, then an existing processor.
     */
    override fun enableNoiseSuppression(id: String, closure: (MediaClientError?) -> Unit) {
        logger.d("enableNoiseSuppression() activeConnections: $activeConnections")
        activeConnections[id]?.also { media ->
            media.observer.pc?.also { pc ->
                media.observer.audioTrack?.also { audioTrack ->
                    media.internalAudioProcessor?.run {
                        closure(NoiseSuppressionAlreadyEnabled())
                        return
                    }

                    // The processor works on the native handles of this leg's connection and
                    // track, and reports through the current delegate.
                    val processor = MediaUtils.createAudioProcessor(
                        id,
                        pc.nativePeerConnection,
                        audioTrack.nativeAudioTrack,
                        logger,
                        delegate
                    )
                    MediaUtils.enableInsertableStream(processor)

                    media.internalAudioProcessor = processor
                    closure(null)
                } ?: closure(TrackNotFound(id))
            } ?: closure(PeerConnectionNotFound(id))
        } ?: closure(MediaNotFound(id))
    }

    /**
     * Schedules repeated stats collection for one leg on the shared timer, starting immediately
     * and repeating every interval milliseconds; for example, 5000 fires at 0, 5000, 10000 and so
     * on.
     */
    override fun enableRtcStatsCollection(
        id: String,
        interval: Number,
        closure: (MediaClientError?) -> Unit
    ) {
        if (rtcStatsTimer == null) {
            // A new Timer is made only when none exists, so several legs share one timer thread.
            rtcStatsTimer = RtcStatsTimer(Timer())
        }
        val media = activeConnections[id] ?: run {
            closure(MediaNotFound(id))
            return
        }
        // Each call adds another task to the shared timer, and statsTimer.task keeps only the most
        // recent one.
        rtcStatsTimer?.let { statsTimer ->
            val collectStats: () -> Unit = {
                when (media.pc.connectionState()) {
                    PeerConnectionState.CONNECTED -> {
                        val pc = media.pc
                        // getStats answers asynchronously, so the delegate is notified from the
                        // stats callback and not from the timer tick itself.
                        pc.getStats { report: RTCStatsReport ->
                            var packetsSent = 0L
                            // Byte counters arrive as BigInteger and are narrowed with toLong when
                            // the RTCStats is built.
                            var bytesSent = BigInteger("0")
                            var bytesReceived = BigInteger("0")
                            var packetsReceived = 0L
                            var packetsReceivedLost = 0
                            var packetsSentLost = 0
                            var jitterIn = 0.0
                            var jitterOut = 0.0
                            var roundTripTime = 0.0

                            // When several entries share a type, the last one visited overwrites
                            // the earlier values; a type that never appears leaves its counters at
                            // zero.
                            report.statsMap.forEach {
                                val entry = it.value

                                when (entry.type) {
                                    "outbound-rtp" -> {
                                        // These casts expect each member to be present with
                                        // exactly this boxed type; a missing or differently typed
                                        // member throws inside the stats callback.
                                        packetsSent = entry.members["packetsSent"] as Long
                                        bytesSent = entry.members["bytesSent"] as BigInteger
                                    }
                                    "inbound-rtp" -> {
                                        bytesReceived = entry.members["bytesReceived"] as BigInteger
                                        packetsReceived = entry.members["packetsReceived"] as Long
                                        packetsReceivedLost = entry.members["packetsLost"] as Int
                                        jitterIn = entry.members["jitter"] as Double
                                    }
                                    "remote-inbound-rtp" -> {
                                        // remote-inbound-rtp describes our outbound stream as the
                                        // far end received it, so its loss and jitter count as
                                        // sent-side figures.
                                        packetsSentLost = entry.members["packetsLost"] as Int
                                        roundTripTime = entry.members["roundTripTime"] as Double
                                        jitterOut = entry.members["jitter"] as Double
                                    }
                                }
                            }

                            delegate?.onRtcStats(
                                id,
                                com.solvidor.clientcore.core.reducers.call.RTCStats(
                                    audioRecvPackets = packetsReceived,
                                    audioRecvPacketsLost = packetsReceivedLost,
                                    audioRecvBytes = bytesReceived.toLong(),
                                    audioRecvJitter = jitterIn,

                                    audioSentPackets = packetsSent,
                                    audioSentPacketsLost = packetsSentLost,
                                    audioSentBytes = bytesSent.toLong(),
                                    audioSentJitter = jitterOut,
                                    audioRtt = roundTripTime
                                )
                            )
                        }
                    }
                    // Polling continues here, with no report, until the connection either connects
                    // or fails.
                    PeerConnectionState.CONNECTING, PeerConnectionState.NEW -> Unit
                    else -> {
                        // The connection is neither up nor coming up, so stop polling
                        rtcStatsTimer?.let {
                            // Cancelling the shared Timer stops every task on it, including tasks
                            // scheduled for other legs.
                            it.timer.cancel()
                            it.task?.cancel()
                        }
                        // Clearing the field lets the next enableRtcStatsCollection call create a
                        // fresh Timer, since a cancelled one cannot be reused.
                        rtcStatsTimer = null
                    }
                }
            }
            // The task calls collectStats, which captured media at scheduling time, so it keeps
            // polling this Media even after disableMedia removes it from the map.
            val task = timerTask { collectStats() }
            statsTimer.task = task
            // interval is truncated by toLong, so a value of 2.5 schedules every 2 ms.
            statsTimer.timer.scheduleAtFixedRate(task, 0L, interval.toLong())
        }
        // Success is reported as soon as the task is scheduled; problems in later ticks are not
        // reported through closure.
        closure(null)
    }

    /**
     * An unknown id, or any null along the chain, yields Unknown and never throws.
     */
    override fun getMediaConnectionState(id: String) = activeConnections[id]
        ?.pc?.connectionState()?.coreConnectionState()
        ?: MediaConnectionState.Unknown

    /**
     * Disables every sender track on the leg, but stops at the first transceiver without a track
     * and reports TrackNotFound; tracks already visited stay disabled.
     */
    override fun mute(id: String, closure: (MediaClientError?) -> Unit) {
        logger.d("mute() activeConnections: $activeConnections")
        activeConnections[id]?.let { media ->
            media.pc.transceivers.forEach { transceiver ->
                transceiver.sender.track()?.let { track ->
                    track.setEnabled(false)
                } ?: run {
                    closure(TrackNotFound(id))
                    return
                }
            }
            closure(null)
        } ?: run {
            closure(MediaNotFound(id))
        }
    }

    /**
     * Applies the remote answer to an outbound leg, which must already be registered through the
     * callback from enableMediaOutbound.
     */
    override fun processAnswer(id: String, sdp: String, closure: (MediaClientError?) -> Unit) {
        logger.d("processAnswer() activeConnections: $activeConnections")
        activeConnections[id]?.let { media ->
            val sessionDescription = SessionDescription(
                SessionDescription.Type.ANSWER,
                sdp
            )

            media.pc.setRemoteDescription(object : SdpObserver {
                override fun onCreateSuccess(sdp: SessionDescription?) {
                    logger.d("setRemoteDescription onCreateSuccess")
                }

                override fun onCreateFailure(err: String) {
                    logger.e("setRemoteDescription onCreateFailure: $err")
                }

                override fun onSetSuccess() {
                    logger.d("setRemoteDescription onSetSuccess")
                    // Success waits for onSetSuccess, so the caller learns the answer was applied
                    // only once WebRTC accepts it.
                    closure(null)
                }

                override fun onSetFailure(err: String) {
                    logger.e("setRemoteDescription onSetFailure: $err")
                    closure(ProcessAnswerError(id, err))
                }
            }, sessionDescription)
        } ?: run {
            closure(MediaNotFound(id))
        }
    }

    /**
     * Mirrors mute: each sender track is re-enabled in order, and the method returns early at the
     * first transceiver without a track.
     */
    override fun unmute(id: String, closure: (MediaClientError?) -> Unit) {
        logger.d("unmute() activeConnections: $activeConnections")
        activeConnections[id]?.let { media ->
            media.pc.transceivers.forEach { transceiver ->
                transceiver.sender.track()?.let { track ->
                    track.setEnabled(true)
                } ?: run {
                    closure(TrackNotFound(id))
                    return
                }
            }
            closure(null)
        } ?: run {
            closure(MediaNotFound(id))
        }
    }
}
