/*
 * Number-lookup reply; the name and operator default to empty strings when they are not passed.
 */
package com.gartenia.callerid.model.search

import androidx.annotation.Keep

@Keep
data class SearchByNumberResponse(
    val primary_name: String? = "",
    val network_operator: String? = "",
    val response: Int?,
    val contacts: List<SearchContactRes>?,
)
