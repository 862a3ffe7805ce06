/*
 * Holds one contact record, with every field nullable, including the lists of names and hits.
 */
package com.gartenia.callerid.model.search

import androidx.annotation.Keep

@Keep
data class Contact(
    val names: List<String>?,
    val contact_id: String?,
    val phone: String?,
    val network_operator: String?,
    val phone_type: String?,
    val hits: List<Int>?,
    val user_id: String?,
    val country: String?,
    val primary_name: String?,
    val initials: String?,
    val profile_image_url: String?,
    val locale: String?,
    val namesCount: Int?
)
