/*
 * Wraps a nullable list of Category items under the result field.
 */
package com.gartenia.callerid.model.lorviTec

import androidx.annotation.Keep

@Keep
data class CategoriesResponse(
    val result: List<Category>?
)
