package com.solvidor.clientcore.core.actions

import kotlinx.serialization.Serializable

/**
 * Say-action completion message.
 * @property say_id ID of the corresponding [AudioSayBody] request.
 * */
@Serializable
data class AudioSayDone(
    val say_id: String
): CSEvent
