/*
 * Serializable CSEvent holding only rtc_id, which has no default and must be present when
 * decoding.
 */
package com.solvidor.clientcore.core.actions

import kotlinx.serialization.Serializable

@Serializable
data class AudioEarmuffBody(
    val rtc_id:String
):CSEvent
