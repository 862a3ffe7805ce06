package com.solvidor.clientcore.core.actions

/**
 * Event which enables noise suppression for the conversation with the given ID.
 *
 * @constructor Sole constructor.
 * @property id The ID of the conversation for which to enable noise suppression.
 */
data class EnableNoiseSuppression(override val id: String): MediaEvent
