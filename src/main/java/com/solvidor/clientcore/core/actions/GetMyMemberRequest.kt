/*
 * Builds a GET request for the current member of conversation cid, and decode turns the response
 * body into GetMember.
 */
package com.solvidor.clientcore.core.actions

import kotlinx.serialization.json.Json
import com.solvidor.clientcore.core.middlewares.http.CSEndPoints
import com.solvidor.clientcore.core.middlewares.http.HTTPClient

data class GetMyMemberRequest(
	val cid: String
): ApiRequest {
	override val path: CSEndPoints = CSEndPoints.ConversationMemberMe(cid)
	override val verb = HTTPClient.HTTPMethod.GET
	/**
	 * Decoding rules come from the Json instance the caller passes in.
	 */
	override fun decode(data: String, decoder: Json): ApiResponse = decoder.decodeFromString<GetMember>(data)
}
