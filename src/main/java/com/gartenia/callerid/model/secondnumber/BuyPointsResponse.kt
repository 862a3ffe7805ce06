/*
 * Holds a response code, with balance and message defaulting to null.
 */
package com.gartenia.callerid.model.secondnumber

import androidx.annotation.Keep

@Keep
data class BuyPointsResponse(
    val response: Int?,
    val balance: Int? = null,
    val message: String? = null
)
