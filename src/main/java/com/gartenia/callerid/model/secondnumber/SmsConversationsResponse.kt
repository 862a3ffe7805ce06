package com.gartenia.callerid.model.secondnumber

import androidx.annotation.Keep

/**
 * Wraps an optional list of Conversation entries, so an absent list remains null.
 */
@Keep
data class SmsConversationsResponse(
    val conversations: List<Conversation>?
)
