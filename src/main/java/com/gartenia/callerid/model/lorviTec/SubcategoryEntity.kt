/*
 * Holds a subcategory item; unlike Category, its image is a list of strings and it adds an integer
 * rating.
 */
package com.gartenia.callerid.model.lorviTec

import androidx.annotation.Keep

@Keep
data class SubcategoryEntity(
    val id: Int?,
    val image: List<String>?,
    val name: String?,
    val rating: Int?
)
