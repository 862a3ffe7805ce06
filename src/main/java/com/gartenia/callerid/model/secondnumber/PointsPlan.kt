/*
 * Describes one points plan with price, points and names; is_default is an Int, and every field
 * may be null.
 */
package com.gartenia.callerid.model.secondnumber

import androidx.annotation.Keep

@Keep
data class PointsPlan(
    val product_id: String?,
    val price: Double?,
    val points: Int?,
    val name: String?,
    val name_ar: String?,
    val is_default: Int?
)
