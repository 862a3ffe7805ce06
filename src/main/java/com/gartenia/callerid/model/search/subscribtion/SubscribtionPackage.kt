/*
 * Describes one package as a flat record in which every field is nullable except price, a non-null
 * Double. Its offer strings sit in a nested Details.
 */
package com.gartenia.callerid.model.search.subscribtion

import androidx.annotation.Keep

@Keep
data class SubscribtionPackage(
    val block_number: Int?,
    val consumable: Int?,
    val cycle: Int?,
    val cycle_unit: String?,
    val description: String?,
    val description_ar: String?,
    val details: Details?,
    val discount: Int?,
    val for_loyal: Int?,
    val group_id: Int?,
    val id: Int?,
    val is_used: Int?,
    val price: Double,
    val product_id: String?,
    val promotional: Int?,
    val title: String?,
    val title_ar: String?
)
