/*
 * Pairs a nullable response code with nullable feedback info.
 */
package com.gartenia.callerid.model.secondnumber

import androidx.annotation.Keep

@Keep
data class CallFeedbackResponse(
    val response: Int?,
    val feedback: FeedbackInfo?
)
