package com.solvidor.clientcore.core.api.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Represents the state of the media in a leg.
 * @property mute Indicates if the user is muted.
 * @property earmuff Indicates if the user is earmuffed.
 * @property playStream Indicates if the caller should play stream.
 * @property tts Indicates whether to use Text-to-Speech.
 * @property recording Indicates whether to record the conversation.
 * @property transcribing Indicates whether to transcribe the conversation.
 */
@Serializable
data class MediaState internal constructor(
    val mute: Boolean,
    val earmuff: Boolean,
    @SerialName("play_stream") val playStream: Boolean,
    val tts: Boolean,
    val recording: Boolean,
    val transcribing: Boolean,
)
