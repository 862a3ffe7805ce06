/*
 * Wraps an integer response code with a single nullable ContactInfo.
 */
package com.gartenia.callerid.model.secondnumber

import androidx.annotation.Keep

@Keep
data class ContactResponse(
    val response: Int?,
    val contact: ContactInfo?
)
