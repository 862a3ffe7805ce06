/*
 * Carries one call's details as nullable values, so any field missing from the source stays null
 * instead of failing construction.
 */
package com.gartenia.callerid.model.secondnumber

import androidx.annotation.Keep

@Keep
data class CallInfo(
    val id: Int?,
    val from: String?,
    val to: String?,
    val direction: String?,
    val status: String?,
    val duration_in_seconds: Int?,
    val received_at: String?,
    val feedback: String?,
    val sent_at: String?,
    val points_cost: Int?,
    val seen_at: String?,
    val recording_url: String?,
    val contact_name: String?,
    val contact_l_name: String?,
    val contact_f_name: String?,
    val contact_number: String?,
    val is_contact_saved: Int?,
    val meta: List<String>?
)
