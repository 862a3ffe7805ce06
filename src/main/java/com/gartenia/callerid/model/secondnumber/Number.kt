/*
 * Describes one number with its features, dates and pricing, and checks whether it supports
 * messaging.
 */
package com.gartenia.callerid.model.secondnumber

import androidx.annotation.Keep

@Keep
data class Number(
    val id: Int?,
    val name: String?,
    val number: String?,
    val country_code: String?,
    val features: List<String>?,
    val expires_at: String?,
    val created_at: String?,
    val active: Int?,
    val is_general: Int?,
    val product_id: String?,
    val price: Double?,
    val gift: Int?,
    val auto_renew: Boolean?
) {
    fun supportsMessaging(): Boolean {
        // True when any feature contains "SMS" in any case, e.g. "inbound_sms"; null or empty
        // features give false.
        return features?.any {
            it.contains("SMS", ignoreCase = true)
        } ?: false
    }
}
