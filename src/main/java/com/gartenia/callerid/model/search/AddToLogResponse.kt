/*
 * Holds one nullable integer response code from an add-to-log call.
 */
package com.gartenia.callerid.model.search

import androidx.annotation.Keep

@Keep
data class AddToLogResponse(
    val response: Int?
)
