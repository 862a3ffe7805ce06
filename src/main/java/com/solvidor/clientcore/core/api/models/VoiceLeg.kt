package com.solvidor.clientcore.core.api.models

/**
 * Object that represents a voice leg.
 *
 * @property id The identifier of the voice leg.
 */
data class VoiceLeg (
    val id: String
)
