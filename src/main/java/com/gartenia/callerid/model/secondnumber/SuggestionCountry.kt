/*
 * Holds a country's nullable iso string, numeric code and two name strings.
 */
package com.gartenia.callerid.model.secondnumber

import androidx.annotation.Keep

@Keep
data class SuggestionCountry(
    val iso: String?,
    val code: Int?,
    val name: String?,
    val name_ar: String?
)
