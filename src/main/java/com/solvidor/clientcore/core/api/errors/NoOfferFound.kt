/*
 * A fixed InternalError, coded call:error:no-offer, for a missing offer.
 */
package com.solvidor.clientcore.core.api.errors

internal class NoOfferFound() : InternalError(
    code = "call:error:no-offer",
    message = "No offer found"
)
