/*
 * Describes a contact with both a numeric and a string id, where only idString has a default.
 */
package com.gartenia.callerid.model.secondnumber

import androidx.annotation.Keep

@Keep
data class ContactInfo(
    val id: Int?,
    val idString: String? = "",
    val name: String?,
    val f_name: String?,
    val l_name: String?,
    val number: String?,
    val image: String?
)
