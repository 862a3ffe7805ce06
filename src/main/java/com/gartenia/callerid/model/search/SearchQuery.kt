/*
 * Pairs a query string with a country code; both may be null.
 */
package com.gartenia.callerid.model.search

import androidx.annotation.Keep

@Keep
data class SearchQuery(
    val query: String?,
    val country_code: String?
)
