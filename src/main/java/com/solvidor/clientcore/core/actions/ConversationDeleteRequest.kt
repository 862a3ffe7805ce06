package com.solvidor.clientcore.core.actions

import kotlinx.serialization.json.Json as b_2
import com.solvidor.clientcore.core.middlewares.http.CSEndPoints
import com.solvidor.clientcore.core.middlewares.http.HTTPClient

/**
 * Deletes the conversation named by cid; the resulting ConversationDelete echoes that same cid
 * rather than server data.
 */
data class ConversationDeleteRequest(val cid: String): ApiRequest {
    override val path: CSEndPoints = CSEndPoints.Conversation(cid)
    override val verb = HTTPClient.HTTPMethod.DELETE

    override fun decode(data: String, decoder: b_2): ApiResponse {
        // The response body is not parsed.
        return ConversationDelete(cid)
    }

    override fun encode(encoder: b_2, originatingSessionId: String): String {
        // The request is sent without a body.
        return ""
    }
}
