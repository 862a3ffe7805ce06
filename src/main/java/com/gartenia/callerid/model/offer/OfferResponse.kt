/*
 * Pairs an offer's promotion with its signature; either may be null.
 */
package com.gartenia.callerid.model.offer

import androidx.annotation.Keep

@Keep
data class OfferResponse(
    val promotion: OfferPromotion?,
    val signature: OfferSignature?
)
