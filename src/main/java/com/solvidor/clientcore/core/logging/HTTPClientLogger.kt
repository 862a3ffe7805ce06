/*
 * Wraps another HTTPClient so that each request is first logged at Info level under the HTTP
 * client topic, with the headers passed through maskAuthHeader, and then handed on unchanged to
 * the wrapped client.
 */
package com.solvidor.clientcore.core.logging

import com.solvidor.clientcore.core.middlewares.http.HTTPClient
import com.solvidor.clientcore.core.middlewares.http.HTTPClientError
import com.solvidor.clientcore.core.middlewares.http.HTTPClientResponse
import com.solvidor.clientcore.utils.maskAuthHeader

internal class HTTPClientLogger(
    private val client: HTTPClient,
    logger: LoggerAdapter
): HTTPClient {
    private val logger = logger.withTopic(Topic.Http.Client)

    override fun request(
        verb: HTTPClient.HTTPMethod,
        url: String,
        headers: Map<String, String>,
        body: String?,
        callback: (HTTPClientError?, HTTPClientResponse?) -> Unit
    ) {
        // The body is written as is, and a null body prints as "null".
        logger.i {
            "request() $verb $url"+ "\n" +
            "headers:${headers.maskAuthHeader()}" + "\n" +
            "body:$body"
        }
        // The callback is passed straight through, so responses and errors are not logged here.
        client.request(verb, url, headers, body, callback)
    }
}
