/*
 * Pairs an Int response value with an optional list of PointsPlan entries.
 */
package com.gartenia.callerid.model.secondnumber

import androidx.annotation.Keep

@Keep
data class PointsPlansResponse(
    val response: Int?,
    val products: List<PointsPlan>?
)
