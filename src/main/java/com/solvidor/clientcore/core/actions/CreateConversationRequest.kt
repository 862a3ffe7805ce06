/*
 * Describes the POST to the conversations endpoint that creates a conversation from an optional
 * name, display name, image URL and properties. It reads the reply as a ConversationCreate, and
 * the caller's Json instance does both steps.
 */
package com.solvidor.clientcore.core.actions

import kotlinx.serialization.Serializable
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import com.solvidor.clientcore.core.middlewares.http.CSEndPoints
import com.solvidor.clientcore.core.middlewares.http.HTTPClient

internal data class CreateConversationRequest(
    val name: String? = null,
    val displayName: String? = null,
    val imageUrl: String? = null,
    val properties: Properties? = null
): ApiRequest {
    override val path: CSEndPoints = CSEndPoints.Conversations()

    override val verb = HTTPClient.HTTPMethod.POST

    /**
     * Copies the camelCase fields into Body's snake_case names; originatingSessionId is unused,
     * and whether null fields are written or dropped depends on the given Json settings.
     */
    override fun encode(encoder: Json, originatingSessionId: String): String = encoder.encodeToString(Body(
        name = name,
        display_name = displayName,
        properties = properties,
        image_url = imageUrl
    ))

    override fun decode(data: String, decoder: Json): ApiResponse = decoder.decodeFromString<ConversationCreate>(data)

    // Request payload, serialized with the backend's snake_case field names
    @Serializable
    class Body(
        val name: String?,
        val display_name: String?,
        val properties: Properties?,
        val image_url: String?
    )
}
