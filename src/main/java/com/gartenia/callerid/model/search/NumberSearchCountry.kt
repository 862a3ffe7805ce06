/*
 * Holds one country entry with a code, an ISO value and two name fields, all nullable.
 */
package com.gartenia.callerid.model.search

data class NumberSearchCountry(
    val code: String?,
    val iso: String?,
    val name: String?,
    val name_ar: String?
)
