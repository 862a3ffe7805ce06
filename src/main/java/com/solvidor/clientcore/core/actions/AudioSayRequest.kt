/*
 * Builds the POST that asks a conversation to speak text, wrapping the audio settings in an
 * "audio:say" event envelope and decoding the reply as AudioSay.
 */
package com.solvidor.clientcore.core.actions

import kotlinx.serialization.Serializable
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import com.solvidor.clientcore.core.middlewares.http.CSEndPoints
import com.solvidor.clientcore.core.middlewares.http.HTTPClient

internal data class AudioSayRequest(
    val cid: String,
    val mid: String,
    val text: String,
    val level: Int,
    val loop: Int,
    val queue: Boolean,
    val voiceName: String,
    val ssml: Boolean,
) : ApiRequest {
    /**
     * The endpoint is built from cid, so each request targets that conversation's events path.
     */
    override val path: CSEndPoints = CSEndPoints.ConversationEvents(cid)
    override val verb: HTTPClient.HTTPMethod = HTTPClient.HTTPMethod.POST

    override fun decode(data: String, decoder: Json): ApiResponse {
        return decoder.decodeFromString<AudioSay>(data)
    }

    /**
     * originatingSessionId is given at send time rather than stored and fills originating_session;
     * mid becomes the envelope's from field.
     */
    override fun encode(encoder: Json, originatingSessionId: String): String {
        return encoder.encodeToString(
            Body(
                "audio:say",
                mid,
                originatingSessionId,
                AudioSayBody(text, level, loop, queue, voiceName, ssml)
            )
        )
    }

    /**
     * These property names become the JSON keys, so voiceName is passed by position into
     * voice_name.
     */
    @Serializable
    data class AudioSayBody(
        val text: String,
        val level: Int,
        val loop: Int,
        val queue: Boolean,
        val voice_name: String,
        val ssml: Boolean,
    )

    // Event envelope sent for an "audio:say" request
    @Serializable
    class Body(
        val type: String,
        val from: String,
        val originating_session: String,
        val body: AudioSayBody,
    )
}
