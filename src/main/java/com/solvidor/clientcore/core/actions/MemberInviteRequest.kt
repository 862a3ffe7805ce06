/*
 * Describes an ApiRequest sent as a POST to the ConversationMembers endpoint built from cid, with
 * mid held alongside it.
 */
package com.solvidor.clientcore.core.actions

import kotlinx.serialization.json.Json as b_2

import com.solvidor.clientcore.core.middlewares.http.CSEndPoints
import com.solvidor.clientcore.core.middlewares.http.HTTPClient

data class MemberInviteRequest(
    val cid: String,
    val mid: String,
): ApiRequest {
    override fun encode(encoder: b_2, originatingSessionId: String): String {
        TODO("Not yet implemented")
    }

    /**
     * The path is set once, when the object is built, from the cid passed in.
     */
    override val path: CSEndPoints = CSEndPoints.ConversationMembers(cid)
    override val verb: HTTPClient.HTTPMethod = HTTPClient.HTTPMethod.POST

    override fun decode(data: String, decoder: b_2): ApiResponse {
        TODO("Not yet implemented")
    }

}
