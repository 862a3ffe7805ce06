/*
 * Describes a promotional offer's display content, such as titles, discount text and button label,
 * most with an ar_-prefixed Arabic counterpart, plus a product ID and optional counter.
 */
package com.gartenia.callerid.model.offer

import androidx.annotation.Keep

@Keep
data class OfferPromotion(
    val name: String?,
    val type: String?,
    val image: String?,
    val product_id: String?,
    val identifier: String?,
    val title: String?,
    val ar_title: String?,
    val subtitle: String?,
    val ar_subtitle: String?,
    val image_title: String?,
    val ar_image_title: String?,
    val counter: Int?,
    val description: String?,
    val ar_description: String?,
    val discount_title: String?,
    val ar_discount_title: String?,
    val discount: String?,
    val ar_discount: String?,
    val discount_subtitle: String?,
    val ar_discount_subtitle: String?,
    val btn_title: String?,
    val ar_btn_title: String?
)
