// Stands for the WebRTC engine's ICE and data-channel event types handed to PeerConnection.Observer.
package com.solvidor.webrtc

class IceCandidate(val sdpMid: String, val sdpMLineIndex: Int, val sdp: String)

class IceCandidateErrorEvent(val address: String, val port: Int, val url: String, val errorCode: Int, val errorText: String)

class CandidatePairChangeEvent(val local: IceCandidate, val remote: IceCandidate, val reason: String)

class DataChannel(val label: String)
