/*
 * Carries an integer response code plus an optional title and message, both defaulting to null.
 */
package com.gartenia.callerid.model.secondnumber

import androidx.annotation.Keep

@Keep
data class CheckBuyResponse(
    val response: Int?,
    val title: String? = null,
    val message: String? = null
)
