/*
 * Pairs an id with feedback text; @Keep keeps both from being renamed by shrinking.
 */
package com.gartenia.callerid.model.secondnumber

import androidx.annotation.Keep

@Keep
data class FeedbackInfo(
    val id: Int?,
    val feedback: String?
)
