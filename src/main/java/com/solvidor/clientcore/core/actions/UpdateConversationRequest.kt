/*
 * Builds a PATCH request for one conversation, addressed by its cid, as an ApiRequest. encode
 * passes the caller's optional fields by position into Body, whose snake_case property names
 * become the JSON keys, and serializes it with the supplied Json. decode reads the reply as a
 * GetConversation.
 */
package com.solvidor.clientcore.core.actions

import com.solvidor.clientcore.core.middlewares.http.CSEndPoints
import com.solvidor.clientcore.core.middlewares.http.HTTPClient
import com.solvidor.clientcore.utils.Option
import com.solvidor.clientcore.utils.none
import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.Serializable
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

data class UpdateConversationRequest(
    val cid: String,
    val name: Option<String>,
    val displayName: Option<String>,
    val imageUrl: Option<String>,
    val properties: Option<Properties?>
) : ApiRequest {

    /**
     * Computed once at construction, from the cid the request was built with.
     */
    override val path: CSEndPoints = CSEndPoints.Conversation(cid)

    override val verb = HTTPClient.HTTPMethod.PATCH

    // Fields left as none() are never written to the payload
    @OptIn(ExperimentalSerializationApi::class)
    @Serializable
    data class Properties(
        @EncodeDefault(EncodeDefault.Mode.NEVER)
        val custom_sort_key: Option<String?> = none(),
        @EncodeDefault(EncodeDefault.Mode.NEVER)
        val custom_data: Option<ConversationPayload?> = none(),
        @EncodeDefault(EncodeDefault.Mode.NEVER)
        val ttl: Option<Int> = none()
    )

    /**
     * encode fills these parameters by position from the outer class, so reordering either side
     * would mismatch fields whose types line up.
     */
    @OptIn(ExperimentalSerializationApi::class)
    @Serializable
    data class Body(
        @EncodeDefault(EncodeDefault.Mode.NEVER)
        val name: Option<String> = none(),
        @EncodeDefault(EncodeDefault.Mode.NEVER)
        val display_name: Option<String?> = none(),
        @EncodeDefault(EncodeDefault.Mode.NEVER)
        val image_url: Option<String?> = none(),
        @EncodeDefault(EncodeDefault.Mode.NEVER)
        val properties: Option<Properties?> = none()
    )

    override fun encode(
        encoder: Json,
        originatingSessionId: String
    ): String = encoder.encodeToString(
        Body(name, displayName, imageUrl, properties))

    /**
     * The server's reply is parsed as a GetConversation, and a reply that doesn't fit makes
     * decodeFromString throw.
     */
    override fun decode(data: String, decoder: Json): ApiResponse =
        decoder.decodeFromString<GetConversation>(data)
}
