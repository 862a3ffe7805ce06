/*
 * Transport contract: request sends one call and reports an error, a response, or nulls through
 * the callback.
 */
package com.solvidor.clientcore.core.middlewares.http

interface HTTPClient {
    enum class HTTPMethod {
        GET,
        POST,
        DELETE,
        PUT,
        PATCH
    }

    @Throws
    fun request(
        verb: HTTPMethod,
        url: String,
        headers: Map<String, String>,
        body: String?,
        callback: (HTTPClientError?, HTTPClientResponse?) -> Unit
    )
}
