// Stands for the WebRTC engine's RtpSender, RtpReceiver and RtpTransceiver around one track.
package com.solvidor.webrtc

class RtpSender(private val sendTrack: MediaStreamTrack?) {
    fun track(): MediaStreamTrack? = sendTrack
}

class RtpReceiver(private val receiveTrack: MediaStreamTrack?) {
    fun track(): MediaStreamTrack? = receiveTrack
    fun dispose() {}
}

class RtpTransceiver(val sender: RtpSender, val receiver: RtpReceiver)
