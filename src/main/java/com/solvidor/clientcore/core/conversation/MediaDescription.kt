/*
 * Wraps an SDP string, marked as offer or answer by its subclass.
 */
package com.solvidor.clientcore.core.conversation

sealed class MediaDescription {
    abstract val sdp: String
    class Offer(override val sdp: String) : MediaDescription()
    class Answer(override val sdp: String) : MediaDescription()
}
