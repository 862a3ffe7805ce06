package com.solvidor.clientcore.core.actions

import com.solvidor.clientcore.core.api.models.OrderBy
import com.solvidor.clientcore.core.api.models.PresentingOrder
import com.solvidor.clientcore.core.middlewares.http.CSEndPoints
import com.solvidor.clientcore.core.middlewares.http.HTTPClient
import kotlinx.serialization.json.Json

/**
 * Internal request class for getting a list of conversations for a user. This request is used
 * internally by the SDK to retrieve a paginated list of conversations associated with a specific
 * user.
 *
 * @param uid The unique identifier of the user whose conversations are being retrieved
 * @param order Optional ordering of results
 * @param pageSize Optional maximum number of conversations to return per page
 * @param cursor Optional pagination cursor for fetching specific pages
 * @param includeCustomData Optional flag to include custom data in the response
 * @param orderBy Optional parameter specifying what to order the results by
 */
internal data class GetUserConversationsRequest(
    val uid: String, val order: PresentingOrder? = null, val pageSize: Int? = null,
    val cursor: String? = null,
    val includeCustomData: Boolean? = null, val orderBy: OrderBy? = null
): ApiRequest {
    override val path = CSEndPoints.UserConversations(uid)
    override val verb = HTTPClient.HTTPMethod.GET
    /**
     * The body is decoded as GetUserConversations, so the page links come back with the list.
     */
    override fun decode(data: String, decoder: Json): ApiResponse =
        decoder.decodeFromString<GetUserConversations>(data)

    /**
     * Each value is null when its option was not given. include_custom_data gets "true" only when
     * the flag is true, so false maps to null just like an unset flag. order uses the enum name
     * while order_by uses toString().
     */
    override fun queryParams(): Map<String, String?> = mapOf(
        Pair("order", order?.name),
        Pair("page_size", pageSize?.toString()),
        Pair("cursor", cursor), Pair(
            "include_custom_data",
            if (includeCustomData == true) "$includeCustomData" else null
        ),
        Pair("order_by", orderBy?.toString()),
    )
}
