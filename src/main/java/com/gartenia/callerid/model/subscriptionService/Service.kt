/*
 * One offer: a product id, an Int is_default marker, and title and discount text, each with an _ar
 * variant.
 */
package com.gartenia.callerid.model.subscriptionService

import androidx.annotation.Keep

@Keep
data class Service(
    val is_default: Int?,
    val offer_discount: String?,
    val offer_discount_ar: String?,
    val offer_title: String?,
    val offer_title_ar: String?,
    val product_id: String?
)
