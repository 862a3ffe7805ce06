/*
 * A fixed InternalError for a call lookup that found nothing.
 */
package com.solvidor.clientcore.core.api.errors

internal class NoCallFound() : InternalError(
    code = "call:error:not-found",
    message = "No call found"
)
