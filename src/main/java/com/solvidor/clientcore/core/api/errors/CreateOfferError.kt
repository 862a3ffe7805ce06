/*
 * Failure to create an offer; the reason, UNKNOWN_FAILURE by default, ends the message.
 */
package com.solvidor.clientcore.core.api.errors

internal class CreateOfferError(reason: String = UNKNOWN_FAILURE) : MediaClientError(
    code = "media:error:create-offer",
    message = "Could not create offer: $reason"
)
