/*
 * Serializable SocketEvent wrapping an AudioDTMFBody; from defaults to null, so input without that
 * key still decodes.
 */
package com.solvidor.clientcore.core.actions

import kotlinx.serialization.Serializable

@Serializable
data class AudioDTMFEvent(
	override val body: AudioDTMFBody,
	override val id: Int,
	override val cid: String,
	override val from: String? = null,
	override val type: String,
) : SocketEvent
