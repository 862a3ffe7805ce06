/*
 * Holds two video strings, an iso_code and a discount, each nullable.
 */
package com.gartenia.callerid.model.subscriptionService

import androidx.annotation.Keep

@Keep
data class VideoWithCountry(
    val ar_video: String?,
    val en_video: String?,
    val iso_code: String?,
    val discount: String?
)
