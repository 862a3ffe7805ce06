package com.gartenia.callerid.model.socket

import androidx.annotation.Keep
import g8.b_2

@Keep
data class ConnectionEventData(
    @b_2("socket_id")
    val socketId: String,
    @b_2("activity_timeout")
    val activityTimeout: Int,
)
