package com.gartenia.callerid.model.socket

import androidx.annotation.Keep
import g8.b_2

@Keep
data class UnreadCountsEventData(
    val userId: Int,
    @b_2("number_id")
    val numberId: Int,
    @b_2("unread_calls_counts")
    val unreadCallsCounts: Int,
    @b_2("unread_converations_counts")
    val unreadConversationsCounts: Int,
    @b_2("total_unread_count")
    val totalUnreadCount: Int,
)
