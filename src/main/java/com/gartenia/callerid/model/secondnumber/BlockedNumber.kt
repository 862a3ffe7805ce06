/*
 * Holds a blocked number and its id; number_id defaults to null when not passed.
 */
package com.gartenia.callerid.model.secondnumber

import androidx.annotation.Keep

@Keep
data class BlockedNumber(
    val id: Int?,
    val number: String?,
    val number_id: Int? = null
)
