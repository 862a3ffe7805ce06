/*
 * Holds one category as a nullable id, a single image string and a name.
 */
package com.gartenia.callerid.model.lorviTec

import androidx.annotation.Keep

@Keep
data class Category(
    val id: Int?,
    val image: String?,
    val name: String?
)
