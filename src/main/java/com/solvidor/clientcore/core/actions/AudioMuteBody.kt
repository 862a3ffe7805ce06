/*
 * Holds the rtc_id payload that AudioMuteOffEvent carries as its body.
 */
package com.solvidor.clientcore.core.actions

import kotlinx.serialization.Serializable

/**
 * kotlinx.serialization uses the property name rtc_id as the serialized key.
 */
@Serializable
data class AudioMuteBody(
    val rtc_id: String,
) : CSEvent
