package com.solvidor.clientcore.core.api.errors

/**
 * toSolvidorError maps this to INTERNAL_ERROR and keeps its code.
 */
internal class PeerConnectionNotFound(
    legId: String
) : MediaClientError(
    code = "media:error:peer_connection_not_found",
    message = "Peer Connection Not Found for Leg Id: $legId"
)
