/*
 * A search-log reply that pairs a nullable contact list with an optional notification message.
 */
package com.gartenia.callerid.model.search

import androidx.annotation.Keep

@Keep
data class SearchLogResponse(
    val contacts: List<Contact>?,
    val notification_msg: NotificationMsg?
)
