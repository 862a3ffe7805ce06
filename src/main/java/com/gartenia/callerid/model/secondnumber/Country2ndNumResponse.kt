/*
 * Pairs country and StartNumber lists with one product id, price, gift and label; every field may
 * be null.
 */
package com.gartenia.callerid.model.secondnumber

import androidx.annotation.Keep

@Keep
data class Country2ndNumResponse(
    val countries: List<Country2ndNum>?,
    val start: List<StartNumber>?,
    val product_id: String?,
    val price: Double?,
    val gift: Int?,
    val label: String?
)
