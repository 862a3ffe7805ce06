package com.solvidor.clientcore.core.api

/**
 * All methods default to no-op; implementers override only what they need.
 */
internal interface AudioEventListener {
    fun onAudioMuteUpdate(conversationId: String, legId: String, isMuted: Boolean) = Unit
    fun onAudioEarmuffUpdate(conversationId: String, legId: String, earmuffStatus: Boolean) = Unit
    fun onAudioSay() = Unit
    fun onAudioDTMFUpdate(conversationId: String, legId: String?, digits: String) = Unit
}
