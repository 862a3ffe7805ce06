/*
 * A fixed InternalError for a call leg that can't be found.
 */
package com.solvidor.clientcore.core.api.errors

internal class NoLegFound() : InternalError(
    code = "call:error:leg-not-found",
    message = "No leg found"
)
