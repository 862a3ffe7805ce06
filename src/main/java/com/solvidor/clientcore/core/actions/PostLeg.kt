package com.solvidor.clientcore.core.actions

import kotlinx.serialization.Serializable

/**
 * Response returned after posting a leg.
 *
 * @property rtc_id The ID associated with the RTC.
 * @property sdp The Session Description Protocol (SDP) data associated with the RTC connection.
 */
@Serializable
data class PostLeg(val rtc_id: String, val sdp: String) : ApiResponse
