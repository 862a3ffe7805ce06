/*
 * Mirrors a flat user payload field by field, using snake_case property names, Int values for
 * flags and counts, and only four nullable fields.
 */
package com.gartenia.callerid.model.user

import androidx.annotation.Keep

/**
 * Without SerializedName annotations, these property names must match the payload keys exactly,
 * and Keep stops code shrinking from renaming them.
 */
@Keep
data class RawUserResponse(
    val id: Int,
    val name: String,
    val phone: String,
    val email: String,
    val country: String,
    val birthdate: String,
    val gender: String,
    val profile_image: String,
    val active: Int,
    val offered: Int,
    val last_offer_view: String?,
    val can_view_old_services: Int,
    val formatted_phone: String?,
    val role: String,
    val blocked_from_search: Int,
    val appsflyer_id: String?,
    val enable_change_group: Int,
    val show_services: String,
    val response: Int,
    val message: String,
    val api_key: String,
    val am: Int,
    val solvidor_username: String?
)
