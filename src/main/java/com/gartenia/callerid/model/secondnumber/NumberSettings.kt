/*
 * Holds one number's settings values; every field is nullable, so absent values stay null.
 */
package com.gartenia.callerid.model.secondnumber

import androidx.annotation.Keep

@Keep
data class NumberSettings(
    val auto_recording: Int?,
    val silent: Int?,
    val pin: String?,
    val id: Int?
)
