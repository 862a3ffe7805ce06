package com.solvidor.clientcore.core.conversation

import kotlinx.serialization.Serializable

/**
 * The reason for completing a call.
 */
@Serializable
enum class CallCompleteReason {
    LocalHangup,

    LocalCancel,

    RemoteHangup,

    MaxLength,

    RingTimeout,

    Failed,

    /**
     * Fallback for any hangup code the serialiser does not recognise.
     */
    Unknown
}
