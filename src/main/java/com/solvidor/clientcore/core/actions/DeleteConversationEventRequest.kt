/*
 * Builds a DELETE call that removes one conversation event, addressed by conversation id and event
 * id.
 */
package com.solvidor.clientcore.core.actions

import kotlinx.serialization.json.Json as b_2
import com.solvidor.clientcore.core.middlewares.http.CSEndPoints
import com.solvidor.clientcore.core.middlewares.http.HTTPClient

/**
 * Deletes a single event from a conversation
 */
data class DeleteConversationEventRequest(
    val eventId: Int,
    val cid: String,
    val mid: String
) : ApiRequest {

    override val path: CSEndPoints = CSEndPoints.ConversationEvent(cid, eventId.toString())
    override val verb = HTTPClient.HTTPMethod.DELETE

    /**
     * Any reply body is ignored and mapped to a new DeleteConversationEvent.
     */
    override fun decode(data: String, decoder: b_2): ApiResponse = DeleteConversationEvent()
    /**
     * mid goes out as the from query parameter.
     */
    override fun queryParams() = mapOf("from" to mid)
}
