package com.solvidor.clientcore.core.actions

import com.solvidor.clientcore.core.conversation.Channel
import com.solvidor.clientcore.core.conversation.RTCBandwidth
import com.solvidor.clientcore.core.conversation.RTCHangupReason
import com.solvidor.clientcore.core.conversation.RTCQuality
import kotlinx.serialization.Serializable

/**
 * Information about the call
 */
@Serializable
data class RTCHangup internal constructor(
    /**
     * The channel that was used when hanging up the call
     */
    val channel: Channel,
    /**
     * The bandwidth information of the call
     */
    val bandwidth: RTCBandwidth,
    /**
     * The reason that the call hung up
     */
    val reason: RTCHangupReason,
    /**
     * The quality information of the call
     */
    val quality: RTCQuality,
    /**
     * The direction of the call
     */
    val direction: String,
) : CSEvent
