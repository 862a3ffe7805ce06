/*
 * Pairs an integer one-minute cost with a fractional maximum duration, both nullable.
 */
package com.gartenia.callerid.model.secondnumber

import androidx.annotation.Keep

@Keep
data class CallRestrictions(
    val one_minute_cost: Int?,
    val max_duration: Double?
)
