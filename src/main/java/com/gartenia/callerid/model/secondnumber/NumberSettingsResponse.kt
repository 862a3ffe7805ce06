/*
 * Pairs an Int response value with optional NumberSettings, and both may be null.
 */
package com.gartenia.callerid.model.secondnumber

import androidx.annotation.Keep

@Keep
data class NumberSettingsResponse(
    val response: Int?,
    val settings: NumberSettings?
)
