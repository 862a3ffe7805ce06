// Stands for the WebRTC engine's MediaConstraints: key/value constraints for offers and sources.
package com.solvidor.webrtc

class MediaConstraints {
    val mandatory: MutableList<Pair<String, String>> = mutableListOf()
    val optional: MutableList<Pair<String, String>> = mutableListOf()
}
