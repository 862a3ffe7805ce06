package com.solvidor.clientcore.core.actions

import com.solvidor.clientcore.core.middlewares.http.CSEndPoints
import com.solvidor.clientcore.core.middlewares.http.HTTPClient

import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

/**
 * Request for obtaining a Conversation object.
 *
 * @property cid The id of the [Conversation].
 */
internal data class GetConversationRequest(val cid: String) : ApiRequest {
    /**
     * The path is fixed from cid when the request is built.
     */
    override val path: CSEndPoints = CSEndPoints.Conversation(cid)
    override val verb = HTTPClient.HTTPMethod.GET

    /**
     * A body that does not match GetConversation makes decodeFromString throw.
     */
    override fun decode(data: String, decoder: Json): ApiResponse =
        decoder.decodeFromString<GetConversation>(data)
}
