/*
 * Serializable CSEvent that pairs an answer string with an rtc_id.
 */
package com.solvidor.clientcore.core.actions

import kotlinx.serialization.Serializable

@Serializable
data class RTCAnswer (
    val rtc_id: String,
    val answer: String
) : CSEvent
