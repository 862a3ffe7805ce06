/*
 * Carries a list of Number entries with balance and cost figures; every field may be null.
 */
package com.gartenia.callerid.model.secondnumber

import androidx.annotation.Keep

@Keep
data class MyNumbersResponse(
    val response: Int?,
    val numbers: List<Number>?,
    val balance: Int?,
    val recording_cost: Int?,
    val show_feedback: Boolean?,
    val sms_char_count: Int?
)
