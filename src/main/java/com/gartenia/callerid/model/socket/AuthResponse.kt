package com.gartenia.callerid.model.socket

import androidx.annotation.Keep
import g8.b_2

@Keep
data class AuthResponse(
    @b_2("api_key")
    val apiKey: String,
    val auth: String,
)
