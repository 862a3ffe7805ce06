/*
 * Pairs a nullable integer response code with a nullable message; @Keep stops code shrinking from
 * removing or renaming it.
 */
package com.gartenia.callerid.model

import androidx.annotation.Keep

@Keep
data class ErrorResponse(
    val response: Int?,
    val message: String?
)
