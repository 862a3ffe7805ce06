/*
 * Pairs an integer response code with a nullable list of blocked numbers.
 */
package com.gartenia.callerid.model.secondnumber

import androidx.annotation.Keep

@Keep
data class BlockedNumbersResponse(
    val response: Int?,
    val numbers: List<BlockedNumber>?
)
