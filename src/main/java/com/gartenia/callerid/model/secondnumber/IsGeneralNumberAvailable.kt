/*
 * Carries a response code, message and availability flag; a null flag is distinct from false.
 */
package com.gartenia.callerid.model.secondnumber

import androidx.annotation.Keep

@Keep
data class IsGeneralNumberAvailable(
    val response: Int?,
    val message: String?,
    val available: Boolean?

)
