/*
 * Groups one conversation's message list with counters, flags and contact details. Every property
 * is nullable, and @Keep stops code shrinking from removing or renaming its members.
 */
package com.gartenia.callerid.model.secondnumber

import androidx.annotation.Keep

@Keep
data class Conversation(
    val id: Int?,
    val block_id: Int?,
    val date: String?,
    val unread_messages_count: Int?,
    val has_scheduled_messages: Boolean?,
    val messages: List<SmsMessage>?,
    val number: String?,
    val contact_name: String?,
    val contact_number: String?,
    val contact_image: String?,
    val contact_f_name: String?,
    val contact_l_name: String?,
    val is_contact_saved: Int?,
    val contact_id: Int?
)
