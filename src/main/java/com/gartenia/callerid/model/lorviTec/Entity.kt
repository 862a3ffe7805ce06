/*
 * Holds an entity as a string-to-string description map, a list of images, a name and an integer
 * rating, all nullable.
 */
package com.gartenia.callerid.model.lorviTec

import androidx.annotation.Keep

@Keep
data class Entity(
    val description: Map<String, String>?,
    val image: List<String>?,
    val name: String?,
    val rating: Int?
)
