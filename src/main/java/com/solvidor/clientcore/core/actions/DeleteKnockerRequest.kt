/*
 * Builds a DELETE call for a knocker, sending an empty body, and reports the deletion with the id
 * as given.
 */
package com.solvidor.clientcore.core.actions

import kotlinx.serialization.json.Json as b_2
import com.solvidor.clientcore.core.middlewares.http.CSEndPoints
import com.solvidor.clientcore.core.middlewares.http.HTTPClient

data class DeleteKnockerRequest(
    val knockingId: String
) : ApiRequest {
    /**
     * Strips a leading knocker: prefix for the URL only, so knocker:abc requests path abc while
     * DeletedKnocker keeps knocker:abc.
     */
    val requestKnockingId = knockingId.removePrefix("knocker:")
    override val path: CSEndPoints = CSEndPoints.Knocker(requestKnockingId)
    override val verb = HTTPClient.HTTPMethod.DELETE

    override fun encode(encoder: b_2, originatingSessionId: String) = ""

    override fun decode(data: String, decoder: b_2): ApiResponse = DeletedKnocker(knockingId)
}
