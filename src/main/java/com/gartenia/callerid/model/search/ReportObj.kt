/*
 * Pairs a contact id with a reported name; only reason can be changed after construction.
 */
package com.gartenia.callerid.model.search

import androidx.annotation.Keep

@Keep
data class ReportObj(
    val contactId: String?,
    val reportedName: String?,
    var reason: String?
)
