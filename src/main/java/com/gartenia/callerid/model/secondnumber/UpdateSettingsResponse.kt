/*
 * Carries a response code and, defaulting to null, an error code, a message, lists of error
 * strings keyed by name, and NumberSettings.
 */
package com.gartenia.callerid.model.secondnumber

import androidx.annotation.Keep

@Keep
data class UpdateSettingsResponse(
    val error: Int? = null,
    val response: Int?,
    val message: String? = null,
    val errors: Map<String, List<String>>? = null,
    val settings: NumberSettings? = null
)
