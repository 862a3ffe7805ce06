/*
 * Wraps an integer response code with optional call restrictions, either possibly null.
 */
package com.gartenia.callerid.model.secondnumber

import androidx.annotation.Keep

@Keep
data class CallRestrictionsResponse(
    val response: Int?,
    val call_restrictions: CallRestrictions?
)
