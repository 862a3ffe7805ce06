/*
 * Deserializes a user payload and converts it into the internal User model, mapping snake_case
 * fields to camelCase ones.
 */
package com.solvidor.clientcore.core.actions

import com.solvidor.clientcore.core.api.models.User
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

@Serializable
class FromUser(
    val id: String,
    val name: String,
    val display_name: String? = null,
    val image_url: String? = null,
    val custom_data: JsonObject? = null,
) {
    // An empty custom_data object is passed on as null
    internal fun toUser(): User = User(
        id = id,
        name = name,
        displayName = display_name,
        imageUrl = image_url,
        customData = custom_data?.let {
            // ifEmpty turns {} into null, so a non-empty object such as {"a":1} is stored as its
            // JSON text.
            it.ifEmpty { null }?.toString()
        }
    )
}
