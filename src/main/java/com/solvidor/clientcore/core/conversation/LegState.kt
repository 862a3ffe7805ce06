/*
 * Sealed set of call leg states, each carrying the leg id; only None has a null id, and Completed
 * also records the hangup reason.
 */
package com.solvidor.clientcore.core.conversation

sealed class LegState {
    abstract val id: String?
    object None : LegState() {
        override val id = null
    }
    data class Prewarm(override val id: String) : LegState()
    data class Ringing(override val id: String) : LegState()
    data class Answered(override val id: String) : LegState()
    data class Started(override val id: String) : LegState()
    data class Completed(override val id: String, val hangupReason: RTCHangupReason) :
        LegState()
}
