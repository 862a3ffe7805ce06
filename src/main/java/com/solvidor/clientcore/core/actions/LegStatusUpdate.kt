/*
 * Holds a leg's direction, id, status, type and status history as a serializable event body.
 */
package com.solvidor.clientcore.core.actions

import kotlinx.serialization.Serializable

/**
 * Property names such as leg_id are used unchanged as the serialized keys.
 */
@Serializable
/**
 * Leg update data.
 */
internal data class LegStatusUpdate(
    val direction: String,
    val leg_id: String,
    val status: String,
    val type: String,
    val statusHistory: List<LegStatusHistory>
): CSEvent
