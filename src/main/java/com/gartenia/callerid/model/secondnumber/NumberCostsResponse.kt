/*
 * Carries per-direction call and SMS costs, a recording cost and a response value, all nullable.
 */
package com.gartenia.callerid.model.secondnumber

import androidx.annotation.Keep

@Keep
data class NumberCostsResponse(
    val inbound_call_cost: Int?,
    val outbound_call_cost: Int?,
    val inbound_sms_cost: Int?,
    val outbound_sms_cost: Int?,
    val recording_cost: Int?,
    val response: Int?
)
