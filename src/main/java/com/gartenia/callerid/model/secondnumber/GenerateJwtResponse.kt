/*
 * Carries a response code, a jwt and api_key string, and am, all nullable.
 */
package com.gartenia.callerid.model.secondnumber

import androidx.annotation.Keep

@Keep
data class GenerateJwtResponse(
    val response: Int?,
    val jwt: String?,
    val am: Int?,
    val api_key: String?
)
