package com.solvidor.clientcore.core.actions

import com.solvidor.clientcore.core.middlewares.http.HTTPClient
import com.solvidor.clientcore.core.middlewares.http.HttpEndpoints
import com.solvidor.clientcore.redux.Actionable
import kotlinx.serialization.json.Json

/**
 * Used by API requests defining Actions
 * @see decode to transform the response to a [ApiResponse]
 * @see encode to transform the payload to a [String] (if applicable)
 */
internal interface ApiRequest: Actionable {
    /**
     * Turns the raw response body into this request's ApiResponse type.
     */
    fun decode(data: String, decoder: Json): ApiResponse
    val path: HttpEndpoints
    val verb: HTTPClient.HTTPMethod
    /**
     * Defaults to an empty string for requests that send no payload.
     */
    fun encode(encoder: Json, originatingSessionId: String): String = ""
    /**
     * Defaults to null; override only when the request carries query parameters.
     */
    fun queryParams(): Map<String, String?>? = null
}
