/*
 * A fixed InternalError for a call that has no media found.
 */
package com.solvidor.clientcore.core.api.errors

internal class NoCallMediaFound() : InternalError(
    code = "call:error:media-not-found",
    message = "No media found for the call"
)
