/*
 * A fixed InternalError for media that timed out; it takes no arguments.
 */
package com.solvidor.clientcore.core.api.errors

internal class MediaTimeout() : InternalError(
    code = "call:error:media-timeout",
    message = "Media timed out"
)
