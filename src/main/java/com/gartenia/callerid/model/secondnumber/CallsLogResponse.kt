/*
 * Wraps an integer response code with a nullable list of CallLog entries.
 */
package com.gartenia.callerid.model.secondnumber

import androidx.annotation.Keep

@Keep
data class CallsLogResponse(
    val response: Int?,
    val calls: List<CallLog>?
)
