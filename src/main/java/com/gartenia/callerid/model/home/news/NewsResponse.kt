/*
 * Groups a news response into notification, general card and user card entries, all nullable.
 */
package com.gartenia.callerid.model.home.news

import androidx.annotation.Keep

@Keep
data class NewsResponse(
    val notifications: List<NotificationModel>?,
    val general_cards: List<NotificationModel>?,
    val user_card: NotificationModel?
)
