package com.solvidor.clientcore.core.actions

import com.solvidor.clientcore.core.api.models.PresentingOrder
import com.solvidor.clientcore.core.middlewares.http.CSEndPoints
import com.solvidor.clientcore.core.middlewares.http.HTTPClient

import kotlinx.serialization.json.Json

/**
 * Request for the legs of the specified conversation.
 * Only [cid] is required.
 *
 * @property cid The id of the conversation to retrieve legs for.
 * @property order Specifies the order in which you want records to be listed.
 * @property pageSize The number of legs to return per page.
 * @property cursor The cursor value used to navigate to the desired page.
 */
internal data class GetConversationLegsRequest(
    val cid: String,
    val order: PresentingOrder? = null,
    val pageSize: Int? = null,
    val cursor: String? = null
) : ApiRequest {
    /**
     * Built once from cid at construction; copy() with another cid builds a new path.
     */
    override val path: CSEndPoints = CSEndPoints.ConversationLegs(cid)
    override val verb = HTTPClient.HTTPMethod.GET

    /**
     * Unset options map to null; order is sent as the enum constant's name, so renaming a
     * PresentingOrder constant changes the query.
     */
    override fun queryParams() = mapOf(
        "order" to order?.name,
        "page_size" to pageSize?.toString(),
        "cursor" to cursor
    )

    override fun decode(data: String, decoder: Json): ApiResponse =
        decoder.decodeFromString<GetConversationLegs>(data)
}
