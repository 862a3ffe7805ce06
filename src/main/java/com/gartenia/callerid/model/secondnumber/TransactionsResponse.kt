/*
 * Wraps a response code with a list of Transaction records; either may be null.
 */
package com.gartenia.callerid.model.secondnumber

import androidx.annotation.Keep

@Keep
data class TransactionsResponse(
    val response: Int?,
    val transactions: List<Transaction>?
)
