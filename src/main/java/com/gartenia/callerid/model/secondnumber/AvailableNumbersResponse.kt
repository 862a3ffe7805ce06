/*
 * Wraps a success flag, a message and a list of available numbers, all nullable.
 */
package com.gartenia.callerid.model.secondnumber

import androidx.annotation.Keep

@Keep
data class AvailableNumbersResponse(
    val success: Boolean?,
    val message: String?,
    val numbers: List<AvailableNumber>?
)
