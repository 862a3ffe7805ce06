/*
 * A search reply holding matched contacts, a subscription package, searchable countries, a message
 * and a numeric response code, all nullable.
 */
package com.gartenia.callerid.model.search

import androidx.annotation.Keep
import com.gartenia.callerid.model.search.subscribtion.SubscribtionPackage

@Keep
data class SearchResponse(
    val bn: Boolean?,
    val message: String?,
    val response: Int?,
    val result: List<Contact>?,
    val service: SubscribtionPackage?,
    val countries: List<NumberSearchCountry>?,
)
