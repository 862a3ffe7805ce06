/*
 * Describes the GET request for a conversation's events. The cid selects the endpoint path, the
 * other fields become query parameters, and decode parses the response body as a
 * GetConversationEvents page.
 */
package com.solvidor.clientcore.core.actions

import com.solvidor.clientcore.core.api.models.PresentingOrder
import com.solvidor.clientcore.core.middlewares.http.CSEndPoints
import com.solvidor.clientcore.core.middlewares.http.HTTPClient
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

internal data class GetConversationEventsRequest(
    val cid: String,
    val order: PresentingOrder? = null,
    val pageSize: Int? = null,
    val cursor: String? = null,
    val filterGroup: String,
    val filterGroupVersion: Int,
    val eventType: String? = null,
    val excludeDeletedEvents: Boolean = true,
    val startId: Int? = null
): ApiRequest {
    override val verb = HTTPClient.HTTPMethod.GET
    override val path: CSEndPoints = CSEndPoints.ConversationEvents(cid)

    override fun decode(data: String, decoder: Json): ApiResponse =
        decoder.decodeFromString<GetConversationEvents>(data)

    /**
     * Optional fields leave a null value under their key. The filter_group_type,
     * filter_group_version and exclude_deleted_events parameters always carry a value, and
     * exclude_deleted_events is "true" by default. The order parameter sends the enum constant's
     * name.
     */
    override fun queryParams() = mapOf(
        "order" to order?.name,
        "page_size" to pageSize?.toString(),
        "cursor" to cursor,
        "filter_group_type" to filterGroup,
        "filter_group_version" to filterGroupVersion.toString(),
        "event_type" to eventType,
        "exclude_deleted_events" to excludeDeletedEvents.toString(),
        "start_id" to startId?.toString()
    )
}
