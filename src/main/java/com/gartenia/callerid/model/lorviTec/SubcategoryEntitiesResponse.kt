/*
 * Wraps a nullable list of SubcategoryEntity items under the result field.
 */
package com.gartenia.callerid.model.lorviTec

import androidx.annotation.Keep

@Keep
data class SubcategoryEntitiesResponse(
    val result: List<SubcategoryEntity>?
)
