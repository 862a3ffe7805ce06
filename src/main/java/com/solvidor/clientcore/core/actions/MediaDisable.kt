/*
 * Media event that carries nothing but the id of the session it targets.
 */
package com.solvidor.clientcore.core.actions

data class MediaDisable(override val id: String) : MediaEvent
