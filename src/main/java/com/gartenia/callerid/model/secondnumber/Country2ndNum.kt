/*
 * Holds a country's two names and its ISO code, each nullable.
 */
package com.gartenia.callerid.model.secondnumber

import androidx.annotation.Keep

@Keep
data class Country2ndNum(
    val name: String?,
    val name_ar: String?,
    val iso_code: String?
)
