package com.gartenia.callerid.model.socket

import androidx.annotation.Keep

@Keep
data class SocketEvent<out T>(
    val event: String,
    val data: T,
    val channel: String? = null,
)
