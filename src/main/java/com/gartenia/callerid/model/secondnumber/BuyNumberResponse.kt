/*
 * Holds a response code; number info, balance and the four string fields default to null when not
 * passed.
 */
package com.gartenia.callerid.model.secondnumber

import androidx.annotation.Keep

@Keep
data class BuyNumberResponse(
    val response: Int?,
    val number: NumberInfo? = null,
    val balance: Int? = null,
    val success: String? = null,
    val gjft: String? = null,
    val message: String? = null,
    val explain: String? = null
)
