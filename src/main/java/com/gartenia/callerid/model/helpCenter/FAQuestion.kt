/*
 * Holds one help question and answer, each with an ar_ variant, all nullable.
 */
package com.gartenia.callerid.model.helpCenter

import androidx.annotation.Keep

@Keep
data class FAQuestion(
    val question: String?,
    val ar_question: String?,
    val answer: String?,
    val ar_answer: String?
)
