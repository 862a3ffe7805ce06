/*
 * Carries a subscribe result: two status flags, a message, and the subscription's names, price and
 * dates, all nullable.
 */
package com.gartenia.callerid.model.subscriptionService

import androidx.annotation.Keep

@Keep
data class PerformSubscribeResponse(

    val isLoyalCustomer : Boolean?,
    val isSubscribed : Boolean?,
    val message : String?,
    val subscription_end_date : String?,
    val subscription_name : String?,
    val subscription_name_ar : String?,
    val subscription_price : String?,
    val subscription_start_date : String?
)
