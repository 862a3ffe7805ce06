package com.gartenia.callerid.model.socket

import androidx.annotation.Keep
import g8.b_2

@Keep
data class SmsEventData(
    val userId: Int,
    @b_2("number_id")
    val numberId: Int,
    val conversation: SmsEventConversationDataDTO,
)
