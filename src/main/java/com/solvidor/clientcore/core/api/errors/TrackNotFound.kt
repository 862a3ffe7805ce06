package com.solvidor.clientcore.core.api.errors

/**
 * toSolvidorError maps this to INTERNAL_ERROR and keeps its code.
 */
internal class TrackNotFound(
    legId: String
) : MediaClientError(
    code = "media:error:track_not_found",
    message = "Audio Track Not Found for Leg Id: $legId"
)
