/*
 * Pairs a response code with an optional CallInfo; message defaults to null when omitted.
 */
package com.gartenia.callerid.model.secondnumber

import androidx.annotation.Keep

@Keep
data class CallInfoResponse(
    val response: Int?,

    val call: CallInfo?,

    val message: String? = null
)
