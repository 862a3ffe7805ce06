/*
 * Wraps an optional list of SuggestionCountry entries, so a missing list stays null rather than
 * empty.
 */
package com.gartenia.callerid.model.secondnumber

import androidx.annotation.Keep

@Keep
data class PhoneSuggestionsResponse(
    val countries: List<SuggestionCountry>?
)
