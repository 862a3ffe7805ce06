/*
 * Pairs an HTTP status code with an optional body that defaults to null.
 */
package com.solvidor.clientcore.core.middlewares.http

data class HTTPClientResponse(
    val statusCode: Int,
    val body: String? = null
)
