/*
 * Ties one peer connection to its client, observer, optional leg id and audio processor handle,
 * and maps each WebRTC peer connection state onto the core media connection state of the same
 * name.
 */
package com.solvidor.voice.internal

import com.solvidor.clientcore.core.middlewares.media.MediaConnectionState
import com.solvidor.webrtc.PeerConnection

class Media(
    internal val client: WebRTCClient,
    val pc: PeerConnection,
    val observer: MediaObserver,
    var legId: String? = null,
    internal var internalAudioProcessor: Long? = null
)

internal fun PeerConnection.PeerConnectionState.coreConnectionState(): MediaConnectionState =
    when (this) {
        PeerConnection.PeerConnectionState.NEW -> MediaConnectionState.New
        PeerConnection.PeerConnectionState.CONNECTING -> MediaConnectionState.Connecting
        PeerConnection.PeerConnectionState.CONNECTED -> MediaConnectionState.Connected
        PeerConnection.PeerConnectionState.DISCONNECTED -> MediaConnectionState.Disconnected
        PeerConnection.PeerConnectionState.FAILED -> MediaConnectionState.Failed
        PeerConnection.PeerConnectionState.CLOSED -> MediaConnectionState.Closed
    }
