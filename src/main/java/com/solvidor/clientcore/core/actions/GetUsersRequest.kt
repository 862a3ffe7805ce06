/*
 * Builds a GET request for the users endpoint from optional filter and paging values, and decodes
 * the reply body as GetUsers.
 */
package com.solvidor.clientcore.core.actions

import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

import com.solvidor.clientcore.core.api.models.PresentingOrder
import com.solvidor.clientcore.core.middlewares.http.CSEndPoints
import com.solvidor.clientcore.core.middlewares.http.HTTPClient

data class GetUsersRequest internal constructor(
    val name: String? = null,
    val order: PresentingOrder? = null,
    val pageSize: Int? = null,
    val cursor: String? = null
): ApiRequest {
    override val path: CSEndPoints = CSEndPoints.Users()
    override val verb = HTTPClient.HTTPMethod.GET

    override fun decode(data: String, decoder: Json): ApiResponse =
        decoder.decodeFromString<GetUsers>(data)

    /**
     * Every key is present even when its value is null, and pageSize is sent as its decimal
     * string, so 20 becomes "20".
     */
    override fun queryParams() = mapOf(
        "name" to name,
        "order" to order?.name,
        "page_size" to pageSize?.toString(),
        "cursor" to cursor
    )
}
