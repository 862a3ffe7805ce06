package com.gartenia.callerid.model.socket

import androidx.annotation.Keep

@Keep
data class SmsEventConversationDataDTO(
    val id: Int,
    val message: String,
    val status: String,
)
