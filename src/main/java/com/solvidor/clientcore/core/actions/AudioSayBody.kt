package com.solvidor.clientcore.core.actions

import kotlinx.serialization.Serializable

/**
 * Audio say action request.
 *
 * @property say_id ID of the Say request.
 * @property text Text to be spoken.
 * @property level Volume level.
 * @property loop How many times the Say should be repeated.
 * @property language Language code of the text, for example `en`.
 * @property premium Whether the say text should go through a premium TTS provider.
 * @property queue Whether to wait for an ongoing Say to finish.
 * @property ssml Whether the text is formatted as SSML.
 * @property voice_name The identifier of the TTS voice to be used by the server.
 * @property style TTS voice style identifier.
 * @property type The server's text-to-speech backend.
 * */
@Serializable
data class AudioSayBody(
    val say_id: String,
    val text: String,
    val level: Int,
    val loop: Int,
    val language: String? = null,
    val premium: Boolean? = null,
    val queue: Boolean? = null,
    val ssml: Boolean? = null,
    val voice_name: String? = null,
    val style: Int? = null,
    val type: String? = null
): CSEvent
