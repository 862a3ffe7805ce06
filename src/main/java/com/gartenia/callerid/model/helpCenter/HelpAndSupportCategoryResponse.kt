/*
 * Groups a titled, styled list of HelpAndSupportFeature items; every field is nullable.
 */
package com.gartenia.callerid.model.helpCenter

import androidx.annotation.Keep

@Keep
data class HelpAndSupportCategoryResponse(
    val title: String?,
    val ar_title: String?,
    val style: String?,
    val items: List<HelpAndSupportFeature>?
)
