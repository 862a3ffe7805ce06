package com.gartenia.callerid.model.search

import androidx.annotation.Keep

/**
 * Data class representing the notification message details.
 */
@Keep
data class NotificationMsg(
    val denied_prompt: String?,
    val denied_prompt_msg: String?,
    val prompt: String?,
    val prompt_msg: String?
)
