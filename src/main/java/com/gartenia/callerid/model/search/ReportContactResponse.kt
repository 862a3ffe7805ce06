/*
 * Holds a report result made of two integers and two strings, all nullable.
 */
package com.gartenia.callerid.model.search

import androidx.annotation.Keep

@Keep
data class ReportContactResponse(
    val am: Int?,
    val api_key: String?,
    val message: String?,
    val response: Int?
)
