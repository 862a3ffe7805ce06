/*
 * Pairs a nullable integer response code with a nullable message.
 */
package com.gartenia.callerid.model.secondnumber

import androidx.annotation.Keep

@Keep
data class BlockNumberResponse(
    val response: Int?,
    val message: String?
)
