/*
 * Holds one SMS record as nullable fields, where fields with a null default may be omitted when it
 * is built. The helper methods classify the message either by comparing direction or status to
 * fixed lowercase strings, or by checking whether a timestamp or error string is present and
 * non-empty.
 */
package com.gartenia.callerid.model.secondnumber

import androidx.annotation.Keep

@Keep
data class SmsMessage(
    val id: Int?,
    val content: String?,
    val direction: String?,
    val status: String?,
    val seen_at: String?,
    val sent_at: String?,
    val delivered_at: String? = null,
    val scheduled_at: String? = null,
    val should_send_at: String? = null,
    val provider_cost: Double? = null,
    val points_cost: Double? = null,
    val error_code: String? = null,
    val provider_reference_id: String? = null,
    val provider: String? = null,
    val error: String? = null,
    val sms_conversation_id: Int? = null,
    val updated_at: String? = null,
    val created_at: String? = null
) {
        /**
         * A null or unrecognized direction makes both isIncoming and isOutgoing return false.
         */
        fun isIncoming(): Boolean {
        return direction == "inbound"
    }

        fun isOutgoing(): Boolean {
        return direction == "outbound"
    }

        /**
         * Null and empty sent_at both give false, since the safe call yields null, which is not
         * equal to true.
         */
        fun isSent(): Boolean {
        return sent_at?.isNotEmpty() == true
    }

        fun isDelivered(): Boolean {
        return status == "delivered"
    }

        fun isPending(): Boolean {
        return status == "pending"
    }

        fun isScheduled(): Boolean {
        return status == "scheduled"
    }

        fun isRejected(): Boolean {
        return status == "rejected"
    }

        fun isError(): Boolean {
        return error?.isNotEmpty() == true
    }

    fun isSeen(): Boolean {
        return seen_at?.isNotEmpty() == true
    }
}
