// Stands for the WebRTC engine's PeerConnectionFactory: initialisation, and creation of peer
// connections, audio sources and audio tracks for the PeerConnection stand-in.
package com.solvidor.webrtc

import android.content.Context

/**
 * Builds peer connections, audio sources and tracks. Unlike the WebRTC engine's factory,
 * initialize here loads no native library and only routes the injected logger to Logging, and
 * createPeerConnection never returns null.
 */
class PeerConnectionFactory private constructor() {

    class InitializationOptions private constructor(
        val context: Context,
        val nativeLibraryName: String,
        val loggable: Loggable?,
        val loggableSeverity: Logging.Severity?
    ) {
        class Builder internal constructor(private val context: Context) {
            private var nativeLibraryName = "jingle_peerconnection_so"
            private var loggable: Loggable? = null
            private var severity: Logging.Severity? = null

            fun setNativeLibraryName(name: String) = apply { nativeLibraryName = name }

            fun setInjectableLogger(loggable: Loggable, severity: Logging.Severity) = apply {
                this.loggable = loggable
                this.severity = severity
            }

            fun createInitializationOptions() = InitializationOptions(context, nativeLibraryName, loggable, severity)
        }

        companion object {
            @JvmStatic
            fun builder(context: Context) = Builder(context)
        }
    }

    class Builder internal constructor() {
        fun createPeerConnectionFactory() = PeerConnectionFactory()
    }

    fun createPeerConnection(configuration: PeerConnection.RTCConfiguration, observer: PeerConnection.Observer): PeerConnection? =
        PeerConnection(configuration, observer)

    fun createAudioSource(constraints: MediaConstraints) = AudioSource(constraints)

    fun createAudioTrack(id: String, source: AudioSource) = AudioTrack(id, source)

    companion object {
        @JvmStatic
        fun initialize(options: InitializationOptions) {
            Logging.loggable = options.loggable
            Logging.minSeverity = options.loggableSeverity ?: Logging.Severity.LS_NONE
            Logging.log(Logging.Severity.LS_INFO, "PeerConnectionFactory", "initialized ${options.nativeLibraryName}")
        }

        @JvmStatic
        fun builder() = Builder()
    }
}
