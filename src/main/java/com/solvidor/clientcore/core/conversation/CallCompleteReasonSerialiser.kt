/*
 * Converts CallCompleteReason to and from a single string hangup code. deserialize maps each known
 * code to a reason, folding every remote outcome code into RemoteHangup and any other string into
 * Unknown, and serialize writes the matching code back. Because several codes collapse into one
 * reason, a round trip is lossy: REMOTE_BUSY decodes to RemoteHangup and encodes as REMOTE_HANGUP.
 */
package com.solvidor.clientcore.core.conversation

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Serializer for CallCompleteReason, mapping hangup reason codes to reasons.
 */
internal object CallCompleteReasonSerialiser : KSerializer<CallCompleteReason> {
    /**
     * Declared as a primitive string, so formats write the reason as a bare string value rather
     * than as an object.
     */
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor(
        "RTCHangupReason.code", PrimitiveKind.STRING
    )

    override fun deserialize(decoder: Decoder): CallCompleteReason {
        // Matching is exact and case-sensitive, so "ring_timer" becomes Unknown.
        return when (decoder.decodeString()) {
            "RING_TIMER" -> CallCompleteReason.RingTimeout
            "LENGTH_TIMER" -> CallCompleteReason.MaxLength
            "LOCAL_HANGUP" -> CallCompleteReason.LocalHangup
            "LOCAL_CANCEL" -> CallCompleteReason.LocalCancel
            "REMOTE_HANGUP"-> CallCompleteReason.RemoteHangup
            "REMOTE_BUSY", "REMOTE_REJECTED", "REMOTE_FAILURE",
            "REMOTE_CANCEL", "REMOTE_NOT_FOUND", "REMOTE_NO_ANSWER" -> CallCompleteReason.RemoteHangup
            else -> CallCompleteReason.Unknown
        }
    }

    override fun serialize(encoder: Encoder, value: CallCompleteReason) {
        // Writes the code that deserialize reads; reasons without a code are written by name.
        encoder.encodeString(
            when (value) {
                CallCompleteReason.RingTimeout -> "RING_TIMER"
                CallCompleteReason.MaxLength -> "LENGTH_TIMER"
                CallCompleteReason.LocalHangup -> "LOCAL_HANGUP"
                CallCompleteReason.LocalCancel -> "LOCAL_CANCEL"
                // Failed and Unknown fall to the else branch as "Failed" and "Unknown", which both
                // decode back as Unknown.
                CallCompleteReason.RemoteHangup -> "REMOTE_HANGUP"
                else -> value.name
            }
        )
    }
}
