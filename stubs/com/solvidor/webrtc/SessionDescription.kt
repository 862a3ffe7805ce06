// Stands for the WebRTC engine's SessionDescription (com.solvidor.webrtc): an SDP of a given type.
package com.solvidor.webrtc

class SessionDescription(@JvmField val type: Type, @JvmField val description: String) {
    enum class Type { OFFER, PRANSWER, ANSWER, ROLLBACK }
}
