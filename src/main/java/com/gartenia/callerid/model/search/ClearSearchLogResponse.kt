/*
 * Holds the integer response code from clearing the search log; unlike the other responses here,
 * it cannot be null.
 */
package com.gartenia.callerid.model.search

import androidx.annotation.Keep

@Keep
data class ClearSearchLogResponse(
    val response: Int
)
