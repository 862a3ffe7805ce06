/*
 * Holds one transaction record; every field is nullable, and number_id, sms_message_id and price
 * default to null when omitted.
 */
package com.gartenia.callerid.model.secondnumber

import androidx.annotation.Keep

@Keep
data class Transaction(
    val id: Int?,
    val points: Int?,
    val transaction_type: String?,
    val created_at: String?,
    val invoice_id: Int?,
    val type: String?,
    val number_id: Int? = null,
    val sms_message_id: Int? = null,
    val price: String? = null,
    val ar_details: String?,
    val en_details: String?
)
