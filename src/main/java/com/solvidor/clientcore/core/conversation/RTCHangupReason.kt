/*
 * Serializable hangup details: text, an integer sip_code, and a CallCompleteReason code converted
 * by CallCompleteReasonSerialiser.
 */
package com.solvidor.clientcore.core.conversation

import kotlinx.serialization.Serializable

@Serializable
data class RTCHangupReason(
    val text: String,
    @Serializable(CallCompleteReasonSerialiser::class)
    val code: CallCompleteReason,
    val sip_code: Int
)
