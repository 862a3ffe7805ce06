/*
 * Deserializable user response that requires only id and name, and toUser maps it onto the User
 * model.
 */
package com.solvidor.clientcore.core.actions

import kotlinx.serialization.Serializable
import com.solvidor.clientcore.core.api.models.User
import com.solvidor.clientcore.core.api.models.UserChannels
import com.solvidor.clientcore.core.api.models.UserTimestamp

@Serializable
class GetUser(
	val id: String,
	val name: String,
	val display_name: String? = null,
	val channels: UserChannels? = null,
	val timestamp: UserTimestamp? = null,
	val image_url: String? = null,
	val properties: Properties? = null
): ApiResponse {
	/**
	 * custom_data becomes its toString text, or null when properties or custom_data is absent or
	 * its values are empty.
	 */
	internal fun toUser() = User(id, name, display_name, channels,
		timestamp, image_url, properties?.custom_data?.takeIf { it.values.isNotEmpty() }?.toString())
}
