// Stands for the WebRTC engine's SdpObserver: results of creating and setting descriptions.
package com.solvidor.webrtc

interface SdpObserver {
    fun onCreateSuccess(sdp: SessionDescription?)
    fun onSetSuccess()
    fun onCreateFailure(err: String)
    fun onSetFailure(err: String)
}
