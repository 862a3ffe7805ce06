/*
 * Describes a GET request for one conversation's events, reaching the ConversationEvents endpoint
 * through the conversation id and sending the event range as query parameters.
 */
package com.solvidor.clientcore.core.actions

import com.solvidor.clientcore.core.middlewares.http.CSEndPoints
import com.solvidor.clientcore.core.middlewares.http.HTTPClient
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

internal data class GetEventsRequest(
    val cid: String,
    val start: Int,
    val end: Int
) : ApiRequest {
    override val path: CSEndPoints = CSEndPoints.ConversationEvents(cid)
    override val verb: HTTPClient.HTTPMethod = HTTPClient.HTTPMethod.GET

    @Serializable
    class Body

    override fun encode(encoder: Json, originatingSessionId: String): String =
        TODO("Not yet implemented")

    override fun decode(data: String, decoder: Json): ApiResponse =
        TODO("Not yet implemented")

    /**
     * Both bounds are sent as decimal strings, and the page size is always fixed, so start=10,
     * end=40 gives start_id=10, end_id=40, page_size=25.
     */
    override fun queryParams(): Map<String, String> = mapOf(
        "start_id" to start.toString(),
        "end_id" to end.toString(),
        "page_size" to "25"
    )
}
