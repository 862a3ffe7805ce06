/*
 * Unmute is a MediaEvent whose only data is the id it overrides.
 */
package com.solvidor.clientcore.core.actions

data class Unmute(override val id: String): MediaEvent
