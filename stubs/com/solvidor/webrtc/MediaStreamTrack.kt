// Stands for the WebRTC engine's MediaStreamTrack, AudioTrack and AudioSource: a track that can be
// enabled, disabled and disposed.
package com.solvidor.webrtc

open class MediaStreamTrack(private val trackId: String) {
    private var enabled = true
    private var disposed = false

    fun id(): String = trackId
    fun enabled(): Boolean = enabled
    fun setEnabled(enable: Boolean): Boolean {
        enabled = enable
        return true
    }
    fun dispose() {
        disposed = true
    }
}

class AudioSource(val constraints: MediaConstraints)

class AudioTrack(id: String, val source: AudioSource) : MediaStreamTrack(id) {
    val nativeAudioTrack: Long = 0L
}

class MediaStream(val id: String) {
    val audioTracks: MutableList<AudioTrack> = mutableListOf()
}
