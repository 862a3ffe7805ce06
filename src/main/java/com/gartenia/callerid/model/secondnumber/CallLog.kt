/*
 * One call log entry: id must be present, while every other field may be null.
 */
package com.gartenia.callerid.model.secondnumber

import androidx.annotation.Keep

@Keep
data class CallLog(
    val id: Int,
    val direction: String?,
    val status: String?,
    val duration_in_seconds: Int?,
    val points_cost: Int?,
    val is_contact_saved: Int?,
    val recording_url: String?,
    val created_at: String?,
    val contact_name: String?,
    val contact_number: String?,
    val contact_image: String?,
    val contact_l_name: String?,
    val contact_f_name: String?,
    val contact_id: Int?,
    val meta: CallLogMeta?,
    val block_id: Int?
)
