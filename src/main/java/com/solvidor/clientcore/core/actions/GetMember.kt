/*
 * Deserializable member response where id and state are required, while the embedded user, channel
 * and timestamp default to null when missing from the payload.
 */
package com.solvidor.clientcore.core.actions

import kotlinx.serialization.Serializable
import com.solvidor.clientcore.core.api.models.MemberChannel
import com.solvidor.clientcore.core.api.models.MemberState
import com.solvidor.clientcore.core.api.models.MemberTimestamp

@Serializable
class GetMember(
	val id: String,
	val state: MemberState,
	val _embedded: EmbeddedUser? = null,
	val channel: MemberChannel? = null,
	val timestamp: MemberTimestamp? = null
): ApiResponse {
	@Serializable
	data class EmbeddedUser(
		val user: GetUser
	)
}
