/*
 * One contact match in a number lookup; every field may be null.
 */
package com.gartenia.callerid.model.search

import androidx.annotation.Keep

@Keep
data class SearchContactRes(
    val primary_name: String?,
    val phone: String?,
    val country_code: String?,
    val network_operator: String?
)
