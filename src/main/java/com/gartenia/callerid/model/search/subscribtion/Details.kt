/*
 * Holds four nullable offer strings, a discount and a title, each paired with an _ar counterpart.
 */
package com.gartenia.callerid.model.search.subscribtion

import androidx.annotation.Keep

@Keep
data class Details(
    val offer_discount: String?,
    val offer_discount_ar: String?,
    val offer_title: String?,
    val offer_title_ar: String?
)
