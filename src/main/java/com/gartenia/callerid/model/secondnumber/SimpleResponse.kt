/*
 * Carries an Int response value and an optional message, which defaults to null.
 */
package com.gartenia.callerid.model.secondnumber

import androidx.annotation.Keep

@Keep
data class SimpleResponse(
    val response: Int?,
    val message: String? = null
)
