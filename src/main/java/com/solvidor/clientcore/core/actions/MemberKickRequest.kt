/*
 * Describes a DELETE that removes member mid from conversation cid, with an empty body and
 * optional reason query parameters.
 */
package com.solvidor.clientcore.core.actions

import kotlinx.serialization.json.Json

import com.solvidor.clientcore.core.middlewares.http.CSEndPoints
import com.solvidor.clientcore.core.middlewares.http.HTTPClient

data class MemberKickRequest(
    val cid: String,
    val mid: String,
    val reasonText: String? = null,
    val reasonCode: String? = null
) : ApiRequest {
    override val verb = HTTPClient.HTTPMethod.DELETE

    override val path: CSEndPoints = CSEndPoints.ConversationMember(cid, mid, "v0.2")

    /**
     * Whatever the server returns is ignored, and the response is always rebuilt from this
     * request's own ids.
     */
    override fun decode(data: String, decoder: Json): ApiResponse = MemberLeft(cid, mid)

    override fun encode(encoder: Json, originatingSessionId: String) = ""

    /**
     * Parameters are sent only if at least one reason is set, and a missing one becomes empty. For
     * example, reasonCode "x" alone gives reason_code=x and reason_text="". If neither is set, the
     * result is null.
     */
    override fun queryParams() =
        if (reasonText != null || reasonCode != null) mapOf(
            "reason_code" to (reasonCode ?: ""),
            "reason_text" to (reasonText ?: "")
        ) else null
}
