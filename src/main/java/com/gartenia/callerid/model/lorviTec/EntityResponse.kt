/*
 * Wraps one nullable Entity under the entity field.
 */
package com.gartenia.callerid.model.lorviTec

import androidx.annotation.Keep

@Keep
data class EntityResponse(
    val entity: Entity?
)
