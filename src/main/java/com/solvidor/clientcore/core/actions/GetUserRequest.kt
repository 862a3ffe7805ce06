package com.solvidor.clientcore.core.actions

import com.solvidor.clientcore.core.middlewares.http.CSEndPoints
import com.solvidor.clientcore.core.middlewares.http.HTTPClient
import kotlinx.serialization.json.Json

/**
 * Internal request class for retrieving the details of a user. This request is used
 * internally by the SDK to fetch user information.
 *
 * @param userIdOrName The unique identifier or username of the user to retrieve
 */
internal data class GetUserRequest(val userIdOrName: String): ApiRequest {
    /**
     * The id or name goes into the path unchanged and nothing here tells which one it is. Either
     * way the body decodes as GetUser.
     */
    override val path = CSEndPoints.User(userIdOrName)
    override val verb = HTTPClient.HTTPMethod.GET
    override fun decode(data: String, decoder: Json): ApiResponse =
        decoder.decodeFromString<GetUser>(data)
}
