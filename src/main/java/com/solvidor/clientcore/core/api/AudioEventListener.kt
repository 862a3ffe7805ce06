/*
 * Audio event callbacks whose default bodies do nothing, so implementers override only the ones
 * they need.
 */
package com.solvidor.clientcore.core.api

interface AudioEventListener {
    fun onAudioMuteUpdate(cid: String, from: String, isMuted: Boolean) = Unit
    fun onAudioEarmuffUpdate(cid: String, from: String, isEarmuffed: Boolean) = Unit
    fun onAudioSay() = Unit
    fun onAudioDTMFUpdate(cid: String, from: String?, digit: String) = Unit
}
