/*
 * Holds names of HTTP error codes and parses an error response body into a CSError. The parser
 * returns null when the body is missing or cannot be decoded, because every exception is
 * swallowed.
 */
@file:JvmName("HTTPClientKt")

package com.solvidor.clientcore.core.middlewares.http

import com.solvidor.clientcore.core.actions.CSError

const val HTTP_ERROR_SERVICE_TEMP_UNAVAILABLE = "HTTP_ERROR_SERVICE_TEMP_UNAVAILABLE"
const val HTTP_ERROR_CONNECTION_TIMEOUT = "HTTP_ERROR_CONNECTION_TIMEOUT"

internal fun CSError(from: HTTPClientResponse): CSError? {
    var error: CSError? = null
    try {
        val body = from.body
        if (body != null) {
            error = httpMiddlewareSerializer.decodeFromString(CSError.serializer(), body)
        }
    } catch (e: Exception) {
    }

    return error
}
