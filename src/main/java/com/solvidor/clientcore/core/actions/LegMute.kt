/*
 * Serializable API response that carries a single integer id.
 */
package com.solvidor.clientcore.core.actions

import kotlinx.serialization.Serializable

@Serializable
internal data class LegMute(val id: Int): ApiResponse
