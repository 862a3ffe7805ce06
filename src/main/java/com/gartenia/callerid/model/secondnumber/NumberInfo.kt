/*
 * Carries one number's identity, features and dates; name defaults to null when a constructor call
 * omits it.
 */
package com.gartenia.callerid.model.secondnumber

import androidx.annotation.Keep

@Keep
data class NumberInfo(
    val id: Int?,
    val number: String?,
    val country_code: String?,
    val features: List<String>?,
    val expires_at: String?,
    val created_at: String?,
    val active: Int?,
    val name: String? = null
)
