package com.solvidor.clientcore.core.actions

/**
 * Event which enables earmuffing for the conversation with the given ID.
 *
 * @constructor Sole constructor.
 * @property id The ID of the conversation for which to enable earmuffing.
 */
data class EnableEarmuff(override val id: String): MediaEvent
