/*
 * Carries one available number with its country and id, every field nullable.
 */
package com.gartenia.callerid.model.secondnumber

import androidx.annotation.Keep

@Keep
data class AvailableNumber(
    val country: String?,
    val number: String?,
    val id: Long?
)
