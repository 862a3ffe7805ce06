package com.gartenia.callerid.model.secondnumber

import androidx.annotation.Keep

/**
 * Wrapper for SMS messages list response
 */
@Keep
data class SmsMessagesResponse(
    val messages: List<SmsMessage>?
)
