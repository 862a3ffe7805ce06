package com.solvidor.clientcore.core.api.errors

/**
 * toSolvidorError maps this to INTERNAL_ERROR and keeps its code.
 */
internal class MediaNotFound(
    legId: String
) : MediaClientError(
    code = "media:error:media_not_found",
    message = "Media Not Found for Leg Id: $legId"
)
