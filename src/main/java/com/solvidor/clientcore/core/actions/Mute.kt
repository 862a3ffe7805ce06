/*
 * Media event that holds only an id, with value equality from the data class.
 */
package com.solvidor.clientcore.core.actions

internal data class Mute(override val id: String) : MediaEvent
