package com.gartenia.callerid.model.socket

import androidx.annotation.Keep

@Keep
data class AuthEventData(
    val auth: String,
    val channel: String,
)
