/*
 * Holds a key ID, nonce, timestamp and signature, all nullable.
 */
package com.gartenia.callerid.model.offer

import androidx.annotation.Keep

@Keep
data class OfferSignature(
    val keyID: String?,
    val nonce: String?,
    val timestamp: Double?,
    val signature: String?
)
