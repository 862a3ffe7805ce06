/*
 * Describes a GET request that fetches one conversation member, addressed by both the conversation
 * id and the member id.
 */
package com.solvidor.clientcore.core.actions

import com.solvidor.clientcore.core.middlewares.http.CSEndPoints
import com.solvidor.clientcore.core.middlewares.http.HTTPClient

import kotlinx.serialization.json.Json

internal data class GetConversationMemberRequest(
    val cid: String,
    val mid: String
): ApiRequest {
    override val verb = HTTPClient.HTTPMethod.GET
    override val path: CSEndPoints = CSEndPoints.ConversationMember(cid, mid)

    /**
     * Parses the response body as GetMember using the caller's Json settings; malformed input
     * throws.
     */
    override fun decode(
        data: String,
        decoder: Json
    ): ApiResponse = decoder.decodeFromString<GetMember>(data)
}
