/*
 * Unauthorized HTTP error; with no body, the message ends in "null".
 */
package com.solvidor.clientcore.core.api.errors

internal class AuthorizationError(body: String? = null) : InternalError(
    code = "http:error:unauthorized",
    message = "Unauthorized: $body"
)
