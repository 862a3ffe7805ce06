/*
 * Carries an Int response value and an SmsMessage that defaults to null when omitted.
 */
package com.gartenia.callerid.model.secondnumber

import androidx.annotation.Keep

@Keep
data class SendSmsResponse(
    val response: Int?,
    val sms: SmsMessage? = null
)
