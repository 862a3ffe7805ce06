package com.solvidor.clientcore.core.actions

import com.solvidor.clientcore.core.api.models.PresentingOrder
import com.solvidor.clientcore.core.middlewares.http.CSEndPoints
import com.solvidor.clientcore.core.middlewares.http.HTTPClient

import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

/**
 * Request for retrieving conversation members.
 *
 * @property cid The id of the [Conversation].
 * @property order The order in which the records are presented.
 * @property pageSize The requested page size, sent as the page_size query parameter.
 * @property cursor The cursor of the page of results to fetch.
 */
internal data class GetConversationMembersRequest(
    val cid: String,
    val order: PresentingOrder? = null,
    val pageSize: Int? = null,
    val cursor: String? = null
) : ApiRequest {
    override val path: CSEndPoints = CSEndPoints.ConversationMembers(cid)
    override val verb = HTTPClient.HTTPMethod.GET

    /**
     * Each value is null when its property is unset. Order is sent as the enum constant's name, so
     * renaming a PresentingOrder constant changes the query value.
     */
    override fun queryParams() = mapOf(
        "order" to order?.name,
        "page_size" to pageSize?.toString(),
        "cursor" to cursor
    )

    /**
     * The body must have top-level _embedded and _links keys to decode as GetConversationMembers.
     */
    override fun decode(data: String, decoder: Json): ApiResponse =
        decoder.decodeFromString<GetConversationMembers>(data)
}
