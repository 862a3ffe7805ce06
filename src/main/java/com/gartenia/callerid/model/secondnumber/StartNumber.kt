/*
 * Holds a nullable number together with a nullable list of string flags.
 */
package com.gartenia.callerid.model.secondnumber

import androidx.annotation.Keep

@Keep
data class StartNumber(
    val number: Int?,
    val flags: List<String>?
)
